package app.image2

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import com.facebook.imagepipeline.core.ExecutorSupplier

internal class DefaultExecutorSupplier(
    private val readExecutor: Executor,
    private val writeExecutor: Executor,
    private val lightweightExecutor: Executor,
    private val computationExecutor: Executor,
) : ExecutorSupplier {
    /**
     * Lightweight tasks and the thumbnail producer share the lightweight executor, and decoding
     * and background tasks share the computation one.
     */
    override fun forLightweightBackgroundTasks(): Executor = lightweightExecutor

    override fun forLocalStorageWrite(): Executor = writeExecutor

    // No scheduled executor is provided
    override fun scheduledExecutorServiceForBackgroundTasks(): ScheduledExecutorService? = null

    override fun forDecode(): Executor = computationExecutor

    override fun forBackgroundTasks(): Executor = computationExecutor

    override fun forLocalStorageRead(): Executor = readExecutor

    override fun forThumbnailProducer(): Executor = lightweightExecutor
}
