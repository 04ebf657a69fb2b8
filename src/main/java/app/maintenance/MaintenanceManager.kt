/*
 * Publishes the app's maintenance state from remote config. On the application scope (IO), it
 * first waits until the remote config manager's syncing flow reports true once. It then combines
 * four config values into a Maintenance or null and pushes each result into a replaying shared
 * flow. An unavailable backend takes precedence over the maintenance flag. The maintenance flag is
 * waived when the built-in version compares at or above the configured exempt version.
 */
package app.maintenance

import config.RemoteConfig
import config.RemoteConfigKey
import app.remoteconfig.manager.RemoteConfigManager
import app.coroutines.compareVersions
import app.logging.TelemetryController
import app.market.model.Maintenance
import app.scope.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class MaintenanceManager(
    applicationScope: AppCoroutineScope,
    remoteConfigManager: RemoteConfigManager,
    private val remoteConfig: RemoteConfig,
) : MaintenanceManager2 {

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and a new subscriber immediately receives
     * the last computed state.
     */
    private val eventFlow = MutableSharedFlow<Maintenance?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Each collector sees only changes, judged by Maintenance equality.
     */
    override val events: Flow<Maintenance?> = eventFlow.distinctUntilChanged()

    init {
        applicationScope.launch(Dispatchers.IO) {
            // Wait for the first successful sync of the remote config.
            remoteConfigManager.syncing
                .filter { it == true }
                .take(1)
                .collect()
            // Does not return while the combined config flows keep emitting, so this coroutine
            // stays active.
            checkMaintenance()
        }
    }

    private fun isMaintenanceNeeded(
        isMaintenance: Boolean,
        appNoMaintenanceVersion: String
    ): Boolean {
        if (!isMaintenance) return false

        // A blank exempt version means the maintenance flag applies to every app version.
        if (appNoMaintenanceVersion.isNotBlank()) {
            val appCurrentVersion = "2.1.39"
            val versionsDiff = compareVersions(appCurrentVersion, appNoMaintenanceVersion)

            TelemetryController.info("appCurrentVersion = $appCurrentVersion, appNoMaintenanceVersion = $appNoMaintenanceVersion, versionsDiff = $versionsDiff")

            // Any non-negative comparison result exempts this build from maintenance.
            if (versionsDiff >= 0) return false
        }

        return true
    }

    private suspend fun checkMaintenance() {
        combine(
            remoteConfig.observeBoolean(RemoteConfigKey.IS_BACKEND_UNAVAILABLE),
            remoteConfig.observeString(RemoteConfigKey.MAINTENANCE_URL),
            remoteConfig.observeBoolean(RemoteConfigKey.IS_MAINTENANCE),
            remoteConfig.observeString(RemoteConfigKey.APP_NO_MAINTENANCE_VERSION),
        ) { isBackendUnavailable, maintenanceUrl, isMaintenance, appNoMaintenanceVersion ->
            when {
                // Checked first, so an unavailable backend yields a non-temporary maintenance with
                // the configured URL regardless of the maintenance flag.
                isBackendUnavailable -> Maintenance(isTemporary = false, url = maintenanceUrl)
                // Flagged maintenance is temporary and carries no URL; the else branch emits null
                // so subscribers see maintenance end.
                isMaintenanceNeeded(isMaintenance, appNoMaintenanceVersion) -> Maintenance(isTemporary = true, url = null)
                else -> null
            }
        }.collect { maintenance ->
            TelemetryController.log("Sending maintenance event: $maintenance")
            eventFlow.emit(maintenance)
        }
    }
}
