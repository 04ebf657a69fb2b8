package app.di2

import app.remoteconfig.RemoteConfigController
import app.remoteconfig.RemoteConfigLiveUpdatesManagerImpl
import app.remoteconfig.manager.RemoteConfigManager
import app.remoteconfig.settings.ConfigSettings
import config.RemoteConfig
import org.koin.core.module.Module
import org.koin.dsl.binds
import remoteconfig.RemoteConfigRepository
import app.remoteconfig.api.RemoteConfigManager as RemoteConfigLiveUpdatesManager
import remoteconfig.RemoteConfigManager as AnalyticsCollectionManager

/**
 * The remote config: one repository answers both the readers (RemoteConfig) and the loaders
 * (ConfigSettings); the live-updates manager feeds its observed values; the controller runs the
 * synchronisations (RemoteConfigManager); the analytics collection switch is set at start from
 * GarvetorApplication.
 */
object AppConfigModule {

    fun declareConfig(module: Module) {
        module.single<RemoteConfigLiveUpdatesManager> { RemoteConfigLiveUpdatesManagerImpl(get()) }
        module.single<RemoteConfigRepository> {
            RemoteConfigRepository(
                kotlinxSerializationProvider = get(),
                appBuildConfig = get(),
                configLiveUpdatesManager = get(),
            )
        } binds arrayOf(RemoteConfig::class, ConfigSettings::class)
        module.single<RemoteConfigManager> {
            RemoteConfigController(
                applicationScope = get(),
                remoteConfig = get(),
                remoteConfigSettings = get(),
                remoteConfigSyncTrigger = get(),
                remoteConfigSynchronizer = get(),
            )
        }
        module.single<AnalyticsCollectionManager> { AnalyticsCollectionManager() }
    }
}
