/*
 * Keeps remote config in sync and exposes the outcome as a Boolean state flow. Each sync call
 * cancels the previous job and launches a new one on the IO dispatcher. That job first fetches
 * config or applies defaults, then asks the sync trigger for a sync. It then collects the
 * synchronizer's status stream through two wrapper flows, one filtering and one mapping, into the
 * shared syncing state.
 */
package app.remoteconfig

import config.RemoteConfig
import config.RemoteConfigKey
import app.remoteconfig.manager.RemoteConfigManager
import app.remoteconfig.settings.ConfigSettings
import app.remoteconfig.RemoteConfigSyncTrigger
import app.remoteconfig.RemoteConfigSynchronizer
import app.logging.TelemetryController
import app.scope.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RemoteConfigController(
    private val applicationScope: AppCoroutineScope,
    private val remoteConfig: RemoteConfig,
    private val remoteConfigSettings: ConfigSettings,
    private val remoteConfigSyncTrigger: RemoteConfigSyncTrigger,
    private val remoteConfigSynchronizer: RemoteConfigSynchronizer
) : RemoteConfigManager {

    /**
     * Holds the one active sync job; each call to sync replaces it.
     */
    private var syncJob: Job? = null
    /**
     * Starts false and is written only through collectSyncStatus. It becomes true after a SYNCED
     * status and false after an ERROR status, and stays unchanged while any other status passes.
     */
    private val mutableSyncing = MutableStateFlow(value = false)
    override val syncing = mutableSyncing.asStateFlow()

    private suspend fun collectSyncStatus() {
        // The filter is applied first and the mapping second. A status stream of SYNCED, then
        // other statuses, then ERROR drives the state to true and then false.
        val statusFlow = SyncedStateFlow(
            SyncStatusFlow(remoteConfigSynchronizer.stateFlow)
        )
        // MutableStateFlow serves as the collector here, so each emit sets its value, and an equal
        // repeated value does not notify subscribers again.
        statusFlow.collect(mutableSyncing)
    }

    private suspend fun fetchConfigWithRetry(
        force: Boolean
    ): Result<Unit> {
        // On a forced sync, a failed fetch is returned as is; a successful fetch yields whatever
        // setDefaults returns.
        if (force) {
            val result = remoteConfigSettings.fetchConfig()
            return if (result.isSuccess) {
                remoteConfigSettings.setDefaults(null)
            } else result
        } else {
            // Without force, nothing is fetched. Defaults are applied only when this parameter is
            // empty; otherwise success is returned and settings are left alone.
            val updateVer = remoteConfig.getString(
                param = RemoteConfigKey.APPLICATION_UPDATE_VERSION
            )
            return if (updateVer == "") {
                remoteConfigSettings.setDefaults(null)
            } else Result.success(Unit)
        }
    }

    override fun sync(
        force: Boolean
    ) {
        TelemetryController
            .logger
            .log(null)
        // Cancels an earlier job, which would otherwise stay suspended in its status collection.
        syncJob?.cancel()
        syncJob = applicationScope
            .launch(context = Dispatchers.IO) {
                val result = fetchConfigWithRetry(force)
                // On failure, no sync is requested and the syncing state keeps its last value.
                if (result.isSuccess) {
                    TelemetryController
                        .logger
                        .log("remoteConfigLoadDefaults: isSuccess")
                    remoteConfigSyncTrigger.requestSync()
                    // This suspends for as long as the status flow keeps emitting, so requestSync()
                    // has to run before it, and syncJob stays active until it is cancelled.
                    collectSyncStatus()
                } else {
                    TelemetryController
                        .logger
                        .log(
                            "remoteConfigLoadDefaults: ${
                                result.exceptionOrNull()
                            }"
                        )
                }
            }
    }

    // Passes on only the terminal states (ERROR or SYNCED).
    private class SyncStatusFlow(
        private val flow: Flow<ConfigSyncStatus>
    ) : Flow<ConfigSyncStatus> {

        override suspend fun collect(
            collector: FlowCollector<ConfigSyncStatus>
        ) {
            flow.collect(
                SyncStatusCollector(collector)
            )
        }

        private class SyncStatusCollector(
            private val collector: FlowCollector<ConfigSyncStatus>
        ) : FlowCollector<ConfigSyncStatus> {

            override suspend fun emit(
                value: ConfigSyncStatus
            ) {
                // Every other status is dropped, so it never reaches the mapping stage.
                if (value == ConfigSyncStatus.ERROR || value == ConfigSyncStatus.SYNCED) {
                    collector.emit(value)
                }
            }
        }
    }

    // Maps each status to whether it is SYNCED.
    private class SyncedStateFlow(
        private val flow: Flow<ConfigSyncStatus>
    ) : Flow<Boolean> {

        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(SyncedStateCollector(collector))
        }

        private class SyncedStateCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<ConfigSyncStatus> {

            override suspend fun emit(value: ConfigSyncStatus) {
                // ERROR maps to false, just like any other status that is not SYNCED.
                collector.emit(value == ConfigSyncStatus.SYNCED)
            }
        }
    }
}
