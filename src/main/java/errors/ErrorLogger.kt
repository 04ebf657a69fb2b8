package errors

import app.logging.TelemetryBootstrap

/**
 * Writes a caught error to the app log.
 */
object ErrorLogger {
    fun log(error: Throwable) {
        TelemetryBootstrap.error(error)
    }
}
