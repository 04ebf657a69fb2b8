package tasks

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Resumes with a failed Result instead of throwing when the task fails.
suspend fun AppUpdateManager.await(): Result<AppUpdateInfo> {
    // The continuation may be resumed only once; a second resume throws.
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

fun AppUpdateInfo.isSuccessful(): Boolean {
    return this.installStatus() == 11
}

fun AppUpdateInfo.isRunning(): Boolean {
    return this.updateAvailability() == 2
}

fun AppUpdateInfo.isCancelled(): Boolean {
    return this.updateAvailability() == 3
}
