package app.animation

import Pb.d_2
import com.facebook.imagepipeline.animated.factory.AnimatedFactory
import uc.b_2
import vc.m_2
import xc.p_2
import java.util.concurrent.ExecutorService

internal object AnimatedFactoryLoader{
    private var loaded = false

    // The reflectively created factory is not kept; this always returns null.
    @JvmStatic
    fun createAnimatedFactory(
        firstDependency: b_2?,
        secondDependency: p_2?,
        thirdDependency: m_2?,
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstValue: Int,
        secondValue: Int,
        executorService: ExecutorService?,
    ): AnimatedFactory? {
        if (!loaded) {
            try {
                // The class is looked up by name at runtime; if it is absent, the throw is caught
                // below.
                val clazz = Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                // The constructor must match these exact types, with primitive boolean and int; a
                // mismatch throws and is swallowed.
                clazz.getConstructor(
                    b_2::class.java,
                    p_2::class.java,
                    m_2::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    d_2::class.java,
                ).newInstance(
                    firstDependency,
                    secondDependency,
                    thirdDependency,
                    firstFlag,
                    secondFlag,
                    firstValue,
                    secondValue,
                    executorService,
                ) as AnimatedFactory
                return null
            } catch (_: Throwable) { }
        }

        return null
    }
}
