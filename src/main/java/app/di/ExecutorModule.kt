/*
 * Registers four executors under string qualifiers and one ExecutorSupplier in a Koin module. The
 * supplier's definition looks the four executors up by those same names and wraps them in a
 * DefaultExecutorSupplier, so each executor is built once on first request and then shared.
 */
@file:JvmName("ExecutorModule")

package app.di

import app.image2.DefaultExecutorSupplier
import com.facebook.imagepipeline.core.ExecutorSupplier
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Named executor singletons, then the supplier that combines them. All five are singletons.
 */
val executorModule: Module = module {
    // These qualifier strings must match the ones createExecutorSupplier asks for exactly, or
    // resolving that Executor fails.
    single<Executor>(named("fresco_executor_read")) { createReadExecutor() }
    single<Executor>(named("fresco_executor_write")) { createWriteExecutor() }
    single<Executor>(named("fresco_executor_lightweight")) { createLightweightExecutor() }
    single<Executor>(named("fresco_executor_computation")) { createComputationExecutor() }

    single<ExecutorSupplier> { createExecutorSupplier() }
}

private fun createReadExecutor(): Executor {
    // A single thread, so read tasks run one at a time in the order they were submitted.
    return Executors.newSingleThreadExecutor()
}

private fun createWriteExecutor(): Executor {
    return Executors.newSingleThreadExecutor()
}

private fun createLightweightExecutor(): Executor {
    // Fixed parallelism of 3, whatever the core count.
    return Executors.newWorkStealingPool(3)
}

private fun createComputationExecutor(): Executor {
    // half of the cores, or a single thread on two cores or fewer
    val processors = Runtime.getRuntime().availableProcessors()
    // For example, 8 cores give 4 threads, 3 cores give 1 (integer division), and 2 cores give 1.
    return Executors.newFixedThreadPool(if (processors > 2) processors / 2 else 1)
}

private fun Scope.createExecutorSupplier(): ExecutorSupplier {
    val readExecutor: Executor = get(named("fresco_executor_read"))
    val writeExecutor: Executor = get(named("fresco_executor_write"))
    val lightweightExecutor: Executor = get(named("fresco_executor_lightweight"))
    val computationExecutor: Executor = get(named("fresco_executor_computation"))

    return DefaultExecutorSupplier(
        readExecutor = readExecutor,
        writeExecutor = writeExecutor,
        lightweightExecutor = lightweightExecutor,
        computationExecutor = computationExecutor
    )
}
