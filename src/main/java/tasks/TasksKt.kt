/*
 * Bridges Play Core in-app update lookups to coroutines and gives names to the status checks
 * callers need.
 */
package tasks

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Resumes with a failed Result instead of throwing when the task fails.
suspend fun AppUpdateManager.await(): Result<AppUpdateInfo> {
    // The success listener resumes with the info and the failure listener resumes with the
    // exception, both wrapped in Result.
    return suspendCoroutine { continuation ->
        this.appUpdateInfo
            .addOnSuccessListener {
                continuation.resume(Result.success(it))
            }
            .addOnFailureListener {
                continuation.resume(Result.failure(it))
            }
    }
}

fun AppUpdateInfo.isUpdateDownloaded(): Boolean {
    // Checks the install status, not availability, and is true once the update's download has
    // finished.
    return this.installStatus() == InstallStatus.DOWNLOADED
}

fun AppUpdateInfo.isUpdateAvailable(): Boolean {
    return this.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
}

fun AppUpdateInfo.isUpdateInProgress(): Boolean {
    // True while an update started earlier is still in progress, which is a separate value from
    // UPDATE_AVAILABLE.
    return this.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
}
