package api

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.flow.Flow
import model.UpdateState

/**
 * Checks for app updates and drives the in-app update flow.
 */
interface AppUpdateController {

    /** The update states, each delivered to one collector. */
    val updateFlow: Flow<UpdateState>

    /** Completes an update that has been downloaded. */
    fun completeUpdate()

    /** The result of the update flow started with [startUpdateFlow]. */
    fun onActivityResult(result: ActivityResult)

    /** Checks whether an update from appVersionName is available. */
    fun checkForUpdate(appVersionName: String)

    fun startUpdateFlow(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>)
}
