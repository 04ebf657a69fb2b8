package app.di

import android.app.Application
import app.buildconfig.AppBuildConfig
import app.scope.AppCoroutineScope
import app.scope.appScope

class ConfigModule {
    fun createConfig(): AppBuildConfig {
        val isDebug = app.coroutines.isDebug
        val isRelease = app.coroutines.isRelease
        val isInternal = app.coroutines.isInternal
        val isProduction = app.coroutines.isProduction
        
        // versionName is a literal and must be edited here by hand. The four flags are read
        // separately, and nothing here makes them exclusive.
        return AppBuildConfig(
            versionName = "2.1.39",
            isDebug = isDebug,
            isReleaseBuildType = isRelease,
            isProductionFlavor = isProduction,
            isInternalFlavor = isInternal
        )
    }

    /**
     * Each call delegates to application.appScope(); this module caches nothing.
     */
    fun createSdk(application: Application): AppCoroutineScope = application.appScope()
}
