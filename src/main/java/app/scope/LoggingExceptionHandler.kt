/*
 * Acts as a coroutine exception handler that only sends each uncaught coroutine failure to the
 * telemetry logger's d method.
 */
package app.scope

import app.logging.TelemetryController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The key should be CoroutineExceptionHandler.Key so that coroutine contexts find this element as
 * their exception handler.
 */
class LoggingExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        TelemetryController.instance.logger.d(exception)
    }
}
