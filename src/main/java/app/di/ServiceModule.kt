@file:JvmName("ServiceModule")

package app.di

import app.coroutines.CoroutineDispatchers
import app.scope.AppCoroutineScope
import app.service.AppService
import app.service.AppServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

val serviceModule: Module = module {
    // singleton definition in the root scope
    single<AppService> { createService() }
}

/**
 * Needs AppCoroutineScope and CoroutineDispatchers. In these files CoroutineDispatchers is declared
 * only in dispatcherModule, so both modules have to be loaded together.
 */
private fun Scope.createService(): AppService {
    return AppServiceImpl(
        androidContext(),
        get<AppCoroutineScope>(),
        get<CoroutineDispatchers>()
    )
}
