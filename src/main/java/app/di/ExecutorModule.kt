@file:JvmName("ExecutorModule")

package app.di

import app.image2.ImageExecutorSupplier
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.reflect.KClass

val executorModule: Ei.a_2 = Ki.b_2.b(false, { module: Ei.a_2 -> declareExecutorModule(module) }, 1, null)

private fun declareExecutorModule(module: Ei.a_2) {
    // named executor singletons, then the supplier that combines them
    val readQualifier: Hi.c_2 = Hi.b_2.b("fresco_executor_read")
    val readDefinition: (Ji.b_2, Gi.a_2) -> Executor = { scope, parameters -> createReadExecutor(scope, parameters) }
    val scopeRegistry = Ii.d_2.e
    val readScopeQualifier: Hi.c_2 = scopeRegistry.a()
    // kind is reused below, so all five beans, including the supplier, are Singletons.
    val kind = zi.e_2.Singleton
    val readSecondaryTypes: List<KClass<*>> = emptyList()
    val readBean = zi.b_2(readScopeQualifier, Executor::class, readQualifier, readDefinition, kind, readSecondaryTypes)
    val readFactory = Ci.e_2(readBean)
    module.f(readFactory)
    if (module.e()) {
        module.h(readFactory)
    }
    zi.f_2(module, readFactory)

    val writeQualifier: Hi.c_2 = Hi.b_2.b("fresco_executor_write")
    val writeDefinition: (Ji.b_2, Gi.a_2) -> Executor = { scope, parameters -> createWriteExecutor(scope, parameters) }
    val writeScopeQualifier: Hi.c_2 = scopeRegistry.a()
    val writeSecondaryTypes: List<KClass<*>> = emptyList()
    val writeBean = zi.b_2(writeScopeQualifier, Executor::class, writeQualifier, writeDefinition, kind, writeSecondaryTypes)
    val writeFactory = Ci.e_2(writeBean)
    module.f(writeFactory)
    if (module.e()) {
        module.h(writeFactory)
    }
    zi.f_2(module, writeFactory)

    val lightweightQualifier: Hi.c_2 = Hi.b_2.b("fresco_executor_lightweight")
    val lightweightDefinition: (Ji.b_2, Gi.a_2) -> Executor = { scope, parameters -> createLightweightExecutor(scope, parameters) }
    val lightweightScopeQualifier: Hi.c_2 = scopeRegistry.a()
    val lightweightSecondaryTypes: List<KClass<*>> = emptyList()
    val lightweightBean = zi.b_2(lightweightScopeQualifier, Executor::class, lightweightQualifier, lightweightDefinition, kind, lightweightSecondaryTypes)
    val lightweightFactory = Ci.e_2(lightweightBean)
    module.f(lightweightFactory)
    if (module.e()) {
        module.h(lightweightFactory)
    }
    zi.f_2(module, lightweightFactory)

    val computationQualifier: Hi.c_2 = Hi.b_2.b("fresco_executor_computation")
    val computationDefinition: (Ji.b_2, Gi.a_2) -> Executor = { scope, parameters -> createComputationExecutor(scope, parameters) }
    val computationScopeQualifier: Hi.c_2 = scopeRegistry.a()
    val computationSecondaryTypes: List<KClass<*>> = emptyList()
    val computationBean = zi.b_2(computationScopeQualifier, Executor::class, computationQualifier, computationDefinition, kind, computationSecondaryTypes)
    val computationFactory = Ci.e_2(computationBean)
    module.f(computationFactory)
    if (module.e()) {
        module.h(computationFactory)
    }
    zi.f_2(module, computationFactory)

    // The supplier is registered without a qualifier, and its factory reads the four named
    // executors.
    val supplierDefinition: (Ji.b_2, Gi.a_2) -> xc.p_2 = { scope, parameters -> createExecutorSupplier(scope, parameters) }
    val supplierScopeQualifier: Hi.c_2 = scopeRegistry.a()
    val supplierSecondaryTypes: List<KClass<*>> = emptyList()
    val supplierBean = zi.b_2(supplierScopeQualifier, xc.p_2::class, null, supplierDefinition, kind, supplierSecondaryTypes)
    val supplierFactory = Ci.e_2(supplierBean)
    module.f(supplierFactory)
    if (module.e()) {
        module.h(supplierFactory)
    }
    zi.f_2(module, supplierFactory)
}

private fun createReadExecutor(scope: Ji.b_2, parameters: Gi.a_2): Executor {
    // Read tasks run one at a time, in submission order.
    return Executors.newSingleThreadExecutor()
}

private fun createWriteExecutor(scope: Ji.b_2, parameters: Gi.a_2): Executor {
    // This is a separate thread from reads, so reads and writes never wait in the same queue.
    return Executors.newSingleThreadExecutor()
}

private fun createLightweightExecutor(scope: Ji.b_2, parameters: Gi.a_2): Executor {
    // Parallelism is fixed at 3, whatever the core count.
    return Executors.newWorkStealingPool(3)
}

private fun createComputationExecutor(scope: Ji.b_2, parameters: Gi.a_2): Executor {
    // half of the cores, or a single thread on two cores or fewer
    val processors = Runtime.getRuntime().availableProcessors()
    // Integer division: 8 cores give 4 threads and 3 cores give 1. The else branch keeps a single
    // core at 1 thread instead of 0.
    return Executors.newFixedThreadPool(if (processors > 2) processors / 2 else 1)
}

private fun createExecutorSupplier(scope: Ji.b_2, parameters: Gi.a_2): xc.p_2 {
    val readExecutor: Executor = scope.c<Executor>(
        Executor::class, Hi.b_2.b("fresco_executor_read"), null
    )
    val writeExecutor: Executor = scope.c<Executor>(
        Executor::class, Hi.b_2.b("fresco_executor_write"), null
    )
    val lightweightExecutor: Executor = scope.c<Executor>(
        Executor::class, Hi.b_2.b("fresco_executor_lightweight"), null
    )
    val computationExecutor: Executor = scope.c<Executor>(
        Executor::class, Hi.b_2.b("fresco_executor_computation"), null
    )

    // The mapping does not follow names: write becomes offThreadExecutor, lightweight becomes
    // decodeExecutor, and computation becomes backgroundExecutor.
    return ImageExecutorSupplier(
        ioExecutor = readExecutor,
        offThreadExecutor = writeExecutor,
        decodeExecutor = lightweightExecutor,
        backgroundExecutor = computationExecutor
    )
}
