package app.errors

import app.coroutines.isPublicBuild
import app.logging.TelemetryController
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a caught error: it is always logged, and recorded in Crashlytics in public builds only.
 */
class ErrorTracker private constructor() {

    fun trackError(throwable: Throwable) {
        TelemetryController.instance.logger.e(throwable, "Tracked error")
        if (isPublicBuild) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    companion object {
        val instance: ErrorTracker = ErrorTracker()
    }
}
