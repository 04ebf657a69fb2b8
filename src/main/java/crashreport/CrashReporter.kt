/*
 * Each read of the crashReporter extension on Platform builds a new stateless reporter whose
 * report forwards to Crashlytics.
 */
package crashreport

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import platform.Platform

/**
 * Sends non-fatal errors to Crashlytics.
 */
class CrashReporter {
    fun report(error: Throwable) {
        Firebase.crashlytics.recordException(error)
    }
}

val Platform.crashReporter: CrashReporter
    get() = CrashReporter()
