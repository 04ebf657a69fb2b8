@file:JvmName("ServiceModule")

package app.di

import app.coroutines.CoroutineDispatchers
import app.scope.AppCoroutineScope
import app.service.AppService
import app.service.AppServiceImpl
import kotlin.reflect.KClass

val serviceModule: Ei.a_2 = Ki.b_2.b(false, { module: Ei.a_2 -> declareServiceModule(module) }, 1, null)

private fun declareServiceModule(module: Ei.a_2) {
    // singleton definition in the root scope
    val definition: (Ji.b_2, Gi.a_2) -> AppService = { scope, parameters -> createService(scope, parameters) }
    val rootScopeQualifier: Hi.c_2 = Ii.d_2.e.a()
    val kind = zi.e_2.Singleton
    val secondaryTypes: List<KClass<*>> = emptyList()
    val beanDefinition = zi.b_2(rootScopeQualifier, AppService::class, null, definition, kind, secondaryTypes)
    val factory = Ci.e_2(beanDefinition)
    module.f(factory)
    if (module.e()) {
        module.h(factory)
    }
    zi.f_2(module, factory)
}

/**
 * Needs AppCoroutineScope and CoroutineDispatchers, and ignores parameters. In these files
 * CoroutineDispatchers is declared only in dispatcherModule, so both modules have to be loaded
 * together.
 */
private fun createService(scope: Ji.b_2, parameters: Gi.a_2): AppService {
    return AppServiceImpl(
        ui.e_2.b(scope),
        scope.c<AppCoroutineScope>(AppCoroutineScope::class, null, null),
        scope.c<CoroutineDispatchers>(CoroutineDispatchers::class, null, null)
    )
}
