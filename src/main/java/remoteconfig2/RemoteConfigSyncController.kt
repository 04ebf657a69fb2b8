/*
 * Runs a backend config sync whenever the trigger flow emits and publishes progress as a status
 * state flow. The init block collects triggers in the application scope on the IO dispatcher.
 * performSync moves the state through SYNCING to SYNCED or ERROR, and the filter reads that state
 * to skip overlapping triggers.
 */
package remoteconfig2

import app.errors.ErrorTracker
import app.logging.TelemetryBootstrap
import app.remoteconfig.ConfigSyncStatus
import app.remoteconfig.RemoteConfigSyncTrigger
import app.remoteconfig.RemoteConfigSynchronizer
import app.remoteconfig.settings.ConfigSettings
import app.scope.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

internal class RemoteConfigSyncController(
    applicationScope: AppCoroutineScope,
    syncTrigger: RemoteConfigSyncTrigger,
    private val remoteConfigSettings: ConfigSettings,
) : RemoteConfigSynchronizer {

    private val mutableState = MutableStateFlow(value = ConfigSyncStatus.IDLE)
    override val stateFlow: StateFlow<ConfigSyncStatus> = mutableState

    init {
        syncTrigger
            .triggerFlow
            // Triggers arriving while a sync is already running are dropped.
            .filter { _ -> mutableState.value != ConfigSyncStatus.SYNCING }
            .onEach { _ -> performSync() }
            .retryWhen { _, attempt ->
                delay(timeMillis = 500)
                // attempt starts at zero, so a thrown exception is retried up to three times, each
                // after 500 ms, by collecting the trigger flow again.
                attempt < 3
            }
            .catch { throwable ->
                ErrorTracker.instance.trackError(throwable)
                // Reached only once the retries run out; the flow then completes, so later
                // triggers go uncollected.
                mutableState.emit(ConfigSyncStatus.ERROR)
            }
            .flowOn(context = Dispatchers.IO)
            .launchIn(applicationScope)
    }

    private suspend fun performSync() {
        TelemetryBootstrap.instance.telemetryController
            .log("remoteConfigSynchronizeTrigger")

        // Set before the backend call so the filter in init drops triggers arriving meanwhile.
        mutableState.emit(value = ConfigSyncStatus.SYNCING)

        remoteConfigSettings
            .syncWithBackend()
            .onSuccess { mutableState.emit(value = ConfigSyncStatus.SYNCED) }
            .onFailure { throwable ->
                ErrorTracker.instance.trackError(throwable)
                // A failure returned in the result is handled here and never reaches retryWhen.
                mutableState.emit(value = ConfigSyncStatus.ERROR)
            }
    }

    companion object

}
