/*
 * Checks that each ViewBinding class compiled into the app's databinding package inflates under
 * Robolectric. bindingClasses lists those classes from the test classpath. The test calls each
 * class's widest static inflate factory with an AppTheme-wrapped inflater, a fresh FrameLayout
 * parent and true. It collects every failure, so one run reports all broken layouts together.
 */
package com.garvetor.dmarketmobile.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.garvetor.dmarketmobile.R
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every binding class in the build inflates its layout and finds each view it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    private val bindingClasses: List<Class<*>>
        get() {
            // ViewBinding.class sits two folders below its classpath root, so going up two and
            // down the app's package reaches the generated bindings. File(URI) accepts only file:
            // URIs, so ViewBinding.class must be loaded from a directory.
            val folder = File(ViewBinding::class.java.getResource("ViewBinding.class")!!.toURI()).parentFile
                .resolve("../../com/garvetor/dmarketmobile/databinding").normalize()
            // listFiles gives null for a missing folder; orEmpty turns that into an empty list.
            // Names containing '$' are nested classes and are dropped.
            return folder.listFiles().orEmpty().map { it.name }
                .filter { it.endsWith("Binding.class") && '$' !in it }
                .map { Class.forName("com.garvetor.dmarketmobile.databinding." + it.removeSuffix(".class")) }
                .filter { ViewBinding::class.java.isAssignableFrom(it) }
        }

    @Test
    fun everyBindingInflatesItsLayout() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        Fresco.initialize(application)
        val context = ContextThemeWrapper(application, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        val classes = bindingClasses
        for (type in classes) {
            // Among static factories that return this binding and take a LayoutInflater first, the
            // one with the most parameters wins. For a normal layout, that is
            // inflate(LayoutInflater, ViewGroup, boolean) over inflate(LayoutInflater). A
            // merge-rooted layout has only the two-parameter one.
            val inflate = type.methods.filter { Modifier.isStatic(it.modifiers) && it.returnType == type }
                .filter { it.parameterTypes.firstOrNull() == LayoutInflater::class.java }
                .maxByOrNull { it.parameterCount }
            // A binding with bind() alone is bound through the layout that includes it.
            if (inflate == null) continue
            val parent = FrameLayout(context)
            val args = inflate.parameterTypes.map { param ->
                when (param) {
                    LayoutInflater::class.java -> inflater
                    ViewGroup::class.java -> parent
                    java.lang.Boolean.TYPE -> true
                    else -> null
                }
            }
            try {
                val binding = inflate.invoke(null, *args.toTypedArray()) as ViewBinding
                if (binding.root == null) failures += "${type.simpleName}: no root"
            } catch (e: Exception) {
                // Reflection wraps what inflate throws in InvocationTargetException, so the last
                // cause in the chain is the one reported.
                val cause = generateSequence(e as Throwable) { it.cause }.last()
                failures += "${type.simpleName}: $cause"
            }
        }
        // Without this check, an empty folder lookup would let the test pass having checked
        // nothing.
        assertTrue("no binding class in the build", classes.isNotEmpty())
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
