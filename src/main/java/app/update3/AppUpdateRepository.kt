/*
 * Turns version strings from a trigger source into a stream of update-check results. After the
 * remote config manager first reports syncing as true, each trigger value starts observing a
 * remote-config version string. Every emitted config value queries the Play update manager and
 * yields a result when an update is available or downloaded. A newer trigger value cancels the
 * observation started by the previous one, and collectors share one stream that replays only the
 * latest result.
 */
package app.update3

import app.logging.TelemetryBootstrap
import app.scope.AppCoroutineScope
import model.UpdateCheckResult
import app.update2.PlayAppUpdateManagerProvider
import com.google.android.play.core.install.model.AppUpdateType
import data.repository.DataSource
import data.repository.FlowSource
import versioning.VersionComparator
import config.RemoteConfig
import config.RemoteConfigKey
import app.remoteconfig.manager.RemoteConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import tasks.await
import tasks.isUpdateAvailable
import tasks.isUpdateDownloaded
import tasks.isUpdateInProgress

/**
 * A Repository to check if update available with given version.
 */
class AppUpdateRepository(applicationScope: AppCoroutineScope,
                          remoteConfigManager: RemoteConfigManager,
                          playMarketAppUpdateManagerProvider: PlayAppUpdateManagerProvider,
                          private val remoteConfig: RemoteConfig,
                          private val appUpdateCheckTrigger: DataSource<String, Unit>) : FlowSource<UpdateCheckResult> {

    /**
     * Replay of one with no extra buffer and DROP_OLDEST means emitting never suspends, and a new
     * collector immediately gets the most recent result.
     */
    private val updateEvents =
        MutableSharedFlow<UpdateCheckResult>(1, 0, BufferOverflow.DROP_OLDEST)
    private val sharedUpdates = updateEvents.asSharedFlow()

    private val playMarketManager = playMarketAppUpdateManagerProvider.updateManager2

    init {
        applicationScope.launch(Dispatchers.IO) {
            // Wait for the first true state before reacting to update checks
            remoteConfigManager.syncing.filter { it }.take(1).collect()

            // The inner catch logs and ends the failing observation for one trigger value without
            // stopping the outer collection, so later triggers still work.
            appUpdateCheckTrigger.getItems().transformLatest { version ->
                emitAll(version.observeUpdates().catch {
                    TelemetryBootstrap.getInstance().d(it)
                })
            }.filterNotNull().catch {
                TelemetryBootstrap.getInstance().d(it)
            }.collect(updateEvents)
        }
    }

    /**
     * The receiver is the trigger value and the parameter is the remote-config value; getOrThrow's
     * exception surfaces to the catch operators in init.
     */
    private suspend fun String.fetchUpdateInfo(version: String): UpdateCheckResult? {
        val appUpdateTask = playMarketManager.await().getOrThrow()
        return if (appUpdateTask.isUpdateAvailable() || appUpdateTask.isUpdateDownloaded()) {
            UpdateCheckResult(
                VersionComparator.compare(this, version) <= 0,
                appUpdateTask.isUpdateInProgress(),
                appUpdateTask.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE),
                appUpdateTask.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            )
        } else {
            // Null results are dropped by filterNotNull, so "no update" produces no emission.
            null
        }
    }

    private fun String.observeUpdates(): Flow<UpdateCheckResult?> {
        // The update manager is queried again each time the remote-config string emits.
        return remoteConfig.observeString(RemoteConfigKey.APPLICATION_UPDATE_VERSION).transform { version ->
            emit(fetchUpdateInfo(version))
        }
    }

    override fun getUpdates(): Flow<UpdateCheckResult> {
        return sharedUpdates
    }
}
