@file:JvmName("DispatcherModule")

package app.di

import app.coroutines.CoroutineDispatchers
import app.coroutines.ExecutorSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlin.reflect.KClass

val dispatcherModule: Ei.a_2 = Ki.b_2.b(false, { module: Ei.a_2 -> declareDispatcherModule(module) }, 1, null)

/**
 * AppService in serviceModule and SupportInteractor in ViewModelFactoryD both take their
 * CoroutineDispatchers from this module.
 */
private fun declareDispatcherModule(module: Ei.a_2) {
    // executor set singleton
    val executorsDefinition: (Ji.b_2, Gi.a_2) -> ExecutorSet = { scope, parameters -> createExecutorSet(scope, parameters) }
    val scopeRegistry = Ii.d_2.e
    val executorsScopeQualifier: Hi.c_2 = scopeRegistry.a()
    // kind is reused for the second definition, so ExecutorSet and CoroutineDispatchers are both
    // Singletons.
    val kind = zi.e_2.Singleton
    val executorsSecondaryTypes: List<KClass<*>> = emptyList()
    val executorsBean = zi.b_2(executorsScopeQualifier, ExecutorSet::class, null, executorsDefinition, kind, executorsSecondaryTypes)
    val executorsFactory = Ci.e_2(executorsBean)
    module.f(executorsFactory)
    if (module.e()) {
        module.h(executorsFactory)
    }
    zi.f_2(module, executorsFactory)

    // coroutine dispatchers singleton
    val dispatchersDefinition: (Ji.b_2, Gi.a_2) -> CoroutineDispatchers = { scope, parameters -> createDispatchers(scope, parameters) }
    val dispatchersScopeQualifier: Hi.c_2 = scopeRegistry.a()
    val dispatchersSecondaryTypes: List<KClass<*>> = emptyList()
    val dispatchersBean = zi.b_2(dispatchersScopeQualifier, CoroutineDispatchers::class, null, dispatchersDefinition, kind, dispatchersSecondaryTypes)
    val dispatchersFactory = Ci.e_2(dispatchersBean)
    module.f(dispatchersFactory)
    if (module.e()) {
        module.h(dispatchersFactory)
    }
    zi.f_2(module, dispatchersFactory)
}

/**
 * Main goes to Dispatchers.Main and computation to Default. The IO, lightweight and background
 * executors all wrap Dispatchers.IO, so they share one pool.
 */
private fun createExecutorSet(scope: Ji.b_2, parameters: Gi.a_2): ExecutorSet {
    return ExecutorSet(
        mainExecutor = Dispatchers.Main.asExecutor(),
        ioExecutor = Dispatchers.IO.asExecutor(),
        computationExecutor = Dispatchers.Default.asExecutor(),
        lightWeightBackgroundExecutor = Dispatchers.IO.asExecutor(),
        backgroundExecutor = Dispatchers.IO.asExecutor()
    )
}

private fun createDispatchers(scope: Ji.b_2, parameters: Gi.a_2): CoroutineDispatchers {
    return CoroutineDispatchers(
        mainDispatcher = Dispatchers.IO,
        ioDispatcher = Dispatchers.Default,
        computationDispatcher = Dispatchers.IO,
        backgroundDispatcher = Dispatchers.IO
    )
}
