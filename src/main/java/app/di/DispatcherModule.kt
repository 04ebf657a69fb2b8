@file:JvmName("DispatcherModule")

package app.di

import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * AppService in serviceModule and SupportActions in ViewModelFactoryD both take their
 * CoroutineDispatchers from this module. Both definitions are singletons.
 */
val dispatcherModule: Module = module {
    // executor set singleton
    single<ExecutorSet> { createExecutorSet() }

    // coroutine dispatchers singleton
    single<CoroutineDispatchers> { createDispatchers() }
}

/**
 * Main goes to Dispatchers.Main and computation to Default. The storage, network and background
 * executors all wrap Dispatchers.IO, so they share one pool.
 */
private fun createExecutorSet(): ExecutorSet {
    return ExecutorSet(
        main = Dispatchers.Main.asExecutor(),
        storage = Dispatchers.IO.asExecutor(),
        computation = Dispatchers.Default.asExecutor(),
        network = Dispatchers.IO.asExecutor(),
        background = Dispatchers.IO.asExecutor()
    )
}

private fun createDispatchers(): CoroutineDispatchers {
    return CoroutineDispatchers(
        network = Dispatchers.IO,
        storage = Dispatchers.IO,
        computation = Dispatchers.Default,
        background = Dispatchers.IO
    )
}
