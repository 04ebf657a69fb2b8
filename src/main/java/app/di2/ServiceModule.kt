
/*
 * Registers the app-update objects as Koin singletons, so each one is built once per container and
 * shared. UpdateCheckChannel is exposed as DataSource and AppUpdateRepository as FlowSource.
 * AppUpdateManagerImpl consumes both, and the repository also reads the channel, so both see the
 * same channel instance.
 */
package app.di2

import android.content.Context
import app.scope.AppCoroutineScope
import api.AppUpdateController
import app.update2.AppUpdateManagerImpl
import app.update2.PlayAppUpdateManagerProvider
import app.update3.AppUpdateRepository
import app.update3.UpdateCheckChannel
import config.RemoteConfig
import app.remoteconfig.manager.RemoteConfigManager
import data.repository.DataSource
import data.repository.FlowSource
import model.UpdateCheckResult
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * There is one provider, built from the Context, and both the repository and the manager share it.
 */
internal fun Module.declareContextSingleton(): KoinDefinition<PlayAppUpdateManagerProvider> =
    single<PlayAppUpdateManagerProvider> {
        PlayAppUpdateManagerProvider(
            get<Context>(),
        )
    }

internal fun Module.declareCacheSingleton(): KoinDefinition<out DataSource<*, *>> =
    single<UpdateCheckChannel> {
        UpdateCheckChannel()
    } bind DataSource::class

internal fun Module.declareSyncSingleton(): KoinDefinition<out FlowSource<*>> =
    single<AppUpdateRepository> {
        AppUpdateRepository(
            get<AppCoroutineScope>(),
            get<RemoteConfigManager>(),
            get<PlayAppUpdateManagerProvider>(),
            get<RemoteConfig>(),
            get<DataSource<String, Unit>>(),
        )
    } bind FlowSource::class

internal fun Module.declareSessionSingleton(): KoinDefinition<out AppUpdateController> =
    single<AppUpdateManagerImpl> {
        AppUpdateManagerImpl(
            get<AppCoroutineScope>(),
            get<RemoteConfig>(),
            get<DataSource<String, Unit>>(),
            get<FlowSource<UpdateCheckResult>>(),
            get<PlayAppUpdateManagerProvider>(),
        )
    } bind AppUpdateController::class
