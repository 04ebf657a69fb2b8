/*
 * Builds an AnimatedFactory by loading an implementation class by name at runtime and calling its
 * eight-argument constructor with the caller's dependencies, flags and values. Callers get null
 * instead of an exception when the class or constructor is missing or construction fails.
 */
package app.animation

import com.facebook.common.executors.SerialExecutorService
import com.facebook.imagepipeline.animated.factory.AnimatedFactory
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.core.ExecutorSupplier
import java.util.concurrent.ExecutorService

internal object AnimatedFactoryLoader{
    private var loaded = false

    // Returns the reflectively created factory, or null if it cannot be created.
    @JvmStatic
    fun createAnimatedFactory(
        firstDependency: PlatformBitmapFactory?,
        secondDependency: ExecutorSupplier?,
        thirdDependency: CountingMemoryCache<*, *>?,
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstValue: Int,
        secondValue: Int,
        executorService: ExecutorService?,
    ): AnimatedFactory? {
        if (!loaded) {
            try {
                val clazz = Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                // The constructor is matched by exact parameter types, including primitive boolean
                // and int. The last parameter is SerialExecutorService, so a non-null
                // executorService of another type makes newInstance throw and the call return
                // null.
                return clazz.getConstructor(
                    PlatformBitmapFactory::class.java,
                    ExecutorSupplier::class.java,
                    CountingMemoryCache::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    SerialExecutorService::class.java,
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
            } catch (_: Throwable) { }
        }

        // Reached after any caught failure, and whenever loaded is true.
        return null
    }
}
