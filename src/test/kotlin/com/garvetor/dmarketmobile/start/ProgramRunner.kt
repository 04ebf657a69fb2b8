package com.garvetor.dmarketmobile.start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Starts the program as a device does: the content providers of the manifest (FirebaseInitProvider
 * among them) are created before the Application's onCreate. Robolectric leaves them out unless told.
 * A device's runtime has a default handler for uncaught exceptions; the JVM has none, and Crashlytics
 * then ends the whole test JVM with System.exit(1). Here the handler keeps the exception and the test
 * that runs fails with it.
 */
class ProgramRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    companion object {
        private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

        init {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("FATAL EXCEPTION in thread " + thread.name)
                error.printStackTrace()
                uncaught.add(error)
            }
        }
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        val error = synchronized(uncaught) { uncaught.firstOrNull().also { uncaught.clear() } }
        if (error != null) throw AssertionError("uncaught exception in a background thread", error)
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
