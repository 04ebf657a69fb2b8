/*
 * Turns update-check results into UpdateState values and drives the in-app update through the
 * platform's AppUpdateManager. States reach updateFlow through a single buffered channel. Three
 * sources feed it: the collection started in init, the handler for the update flow's activity
 * result, and the completeUpdate listener. startUpdateFlow picks an update type from the checker's
 * first result and starts the flow on the main thread. Its outcome returns through
 * onActivityResult. Almost all work runs in applicationScope on the IO dispatcher.
 */
package app.update2

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import api.AppUpdateController
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import config.RemoteConfig
import config.RemoteConfigKey
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.logging.TelemetryController
import model.UpdateCheckResult
import model.UpdateState
import data.repository.DataSource
import data.repository.FlowSource
import app.scope.AppCoroutineScope
import tasks.await

class AppUpdateManagerImpl(
    private val applicationScope: AppCoroutineScope,
    private val remoteConfig: RemoteConfig,
    private val appUpdateCheckTrigger: DataSource<String, Unit>,
    private val appUpdateChecker: FlowSource<UpdateCheckResult>,
    playMarketAppUpdateManagerProvider: PlayAppUpdateManagerProvider,
) : AppUpdateController {

    /**
     * With BUFFERED capacity, send suspends instead of dropping when the buffer is full. States
     * sent before anyone collects wait in the buffer.
     */
    private val updateChannel =
        Channel<UpdateState>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each state to only one collector. With two collectors, they split the
     * states between them rather than each seeing all of them.
     */
    override val updateFlow: Flow<UpdateState> =
        updateChannel.receiveAsFlow()

    private val updateManager =
        playMarketAppUpdateManagerProvider.updateManager2

    /**
     * The remote config value is read on first use and then kept, so later config changes are not
     * picked up by this instance.
     */
    private val updateUrl =
        lazy { resolveUpdateUrl() }

    // Takes the first result emitted by the update checker.
    private suspend fun awaitUpdateInfo(): UpdateCheckResult {

        // first() suspends until the checker emits and cancels the collection after that. It
        // throws if the flow completes without emitting.
        return appUpdateChecker
            .getUpdates()
            .first()
    }

    private fun resolveUpdateUrl(): String {

        return remoteConfig.getString(
            RemoteConfigKey.APPLICATION_UPDATE_URL
        )
    }

    private fun getUpdateUrl(): String {

        return updateUrl.value
    }

    /**
     * Called from the Task listener, so it relaunches into applicationScope to be able to suspend
     * on send. Success is only logged. Failure sends InternalUpdateError, with isForce taken from
     * a fresh checker result.
     */
    private fun onCompleteResult(result: Task<Void>) {

        applicationScope.launch(Dispatchers.IO) {

            if (result.isSuccessful) {

                TelemetryController.instance
                    .logger.i("app completeUpdate success")

                return@launch
            }

            TelemetryController.instance
                .logger.w("app completeUpdate failed: ${result.exception}")

            val updateInfo = awaitUpdateInfo()

            updateChannel.send(
                UpdateState.InternalUpdateError(
                    updateUrl = getUpdateUrl(),
                    isForce = updateInfo.isForceUpdate,
                )
            )
        }
    }

    private fun launchFlowForResult(
        updateType: Int,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {

        // Logs a warning for any exception it receives, including one thrown while getting the
        // update info. No state is sent to updateChannel in that case.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->

            TelemetryController.instance
                .logger.w("app startUpdateFlowForResult failed: $throwable")
        }

        applicationScope.launch(exceptionHandler + Dispatchers.IO) {

            val updateInfo = updateManager.await().getOrThrow()

            // The update flow has to be started from the main thread.
            launch(Dispatchers.Main) {

                // The outcome of the update flow comes back through activityResultLauncher, which
                // is expected to forward it to onActivityResult.
                updateManager.startUpdateFlowForResult(
                    updateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.defaultOptions(updateType),
                )
            }
        }
    }

    // Downloaded first, then forced updates, then optional ones; in-app when allowed, otherwise via the update URL.
    private fun UpdateCheckResult.toUpdateState(): UpdateState {

        return when {

            isDownloaded ->

                UpdateState.UpdateDownloaded

            // Example: isDownloaded false, isForceUpdate true, isImmediateAllowed false gives
            // ExternalUpdateRequest with isForce true.
            isForceUpdate ->

                if (isImmediateAllowed)
                    UpdateState.InternalUpdateRequest(
                        isForce = true
                    )
                else
                    UpdateState.ExternalUpdateRequest(
                        updateUrl = getUpdateUrl(),
                        isForce = true,
                    )

            // A non-forced result with only immediate allowed does not match here. It falls to
            // else and becomes ExternalUpdateRequest with isForce false.
            isFlexibleAllowed ->

                UpdateState.InternalUpdateRequest(
                    isForce = false
                )

            else ->

                UpdateState.ExternalUpdateRequest(
                    updateUrl = getUpdateUrl(),
                    isForce = false,
                )
        }
    }

    /**
     * Returns at once. The task's outcome is handled later in onCompleteResult.
     */
    override fun completeUpdate() {

        updateManager
            .completeUpdate()
            .addOnCompleteListener(
                ::onCompleteResult
            )
    }

    override fun onActivityResult(
        result: ActivityResult,
    ) {

        applicationScope.launch(Dispatchers.IO) {

            val resultCode = result.resultCode

            // A successful result sends no state.
            if (resultCode == RESULT_OK) {

                return@launch
            }

            val updateInfo = awaitUpdateInfo()

            // RESULT_CANCELED becomes InternalUpdateCanceled. Every other non-OK code becomes
            // InternalUpdateError. In both cases isForce comes from the checker's first result at
            // that moment.
            if (resultCode == RESULT_CANCELED) {

                updateChannel.send(

                    UpdateState
                        .InternalUpdateCanceled(
                            updateUrl = getUpdateUrl(),
                            isForce = updateInfo.isForceUpdate,
                        )
                )

            } else {

                updateChannel.send(

                    UpdateState
                        .InternalUpdateError(
                            updateUrl = getUpdateUrl(),
                            isForce = updateInfo.isForceUpdate,
                        )
                )
            }
        }
    }

    override fun checkForUpdate(
        appVersionName: String,
    ) {

        // Fire-and-forget: the result of loadItem is discarded here. States reach updateFlow only
        // through the channel sends in this class.
        applicationScope.launch(Dispatchers.IO) {

            appUpdateCheckTrigger.loadItem(
                appVersionName
            )
        }
    }

    override fun startUpdateFlow(
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {

        // Optional updates that allow the flexible type use it; everything else is immediate.
        applicationScope.launch(Dispatchers.IO) {

            // The flags come from the checker's first result at the time of the call.
            // launchFlowForResult starts its own coroutine, so this coroutine ends before the flow
            // is shown.
            val updateInfo = awaitUpdateInfo()

            launchFlowForResult(
                updateType = if (!updateInfo.isForceUpdate && updateInfo.isFlexibleAllowed)
                    AppUpdateType.FLEXIBLE
                else
                    AppUpdateType.IMMEDIATE,
                activityResultLauncher = activityResultLauncher,
            )
        }
    }

    /**
     * Runs after the property initializers above, so updateChannel and updateUrl already exist
     * when collection starts. flowOn moves the upstream work onto IO. catch logs the first error
     * and ends this collection, so no further states come from the checker after that.
     */
    init {

        appUpdateChecker
            .getUpdates()
            .map { it.toUpdateState() }
            .onEach(updateChannel::send)
            .catch { TelemetryController.instance.error(it) }
            .flowOn(Dispatchers.IO)
            .launchIn(applicationScope)
    }
}
