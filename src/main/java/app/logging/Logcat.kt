package app.logging

/**
 * Logs through [TelemetryController]'s logger; the message is built only when the call is made.
 * A Throwable as the message is logged with its stack trace.
 */
object Logcat {
    fun debug(message: () -> Any?) {
        TelemetryController.logger.d(message())
    }

    fun warn(message: () -> Any?) {
        TelemetryController.logger.w(message())
    }

    fun error(message: () -> Any?) {
        TelemetryController.logger.e(message())
    }
}
