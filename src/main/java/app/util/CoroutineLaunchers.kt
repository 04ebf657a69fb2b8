@file:Suppress("TooGenericExceptionCaught")

package app.util

import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.logging.TelemetryController
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.asyncWithHandler(
    deferredFunction: CoroutineScope.() -> Deferred<Any>,
    asyncHandler: ResultHandler,
): Job {
    // Records exceptions the try block does not catch, such as ones thrown by handleError itself.
    return launch(this.coroutineContext + CoroutineExceptionHandler { _, exception ->
        TelemetryController.instance.recordException(exception)
    }) {
        try {
            val deferred = this.deferredFunction()
            val data = deferred.await()
            asyncHandler.handleSuccess(data)
        } catch (e: Throwable) {
            // Cancellation triggers neither callback; the launched job just ends.
            if (e !is CancellationException) {
                asyncHandler.handleError(e)
            }
        }
    }
}

fun CoroutineScope.launchWithHandler(
    jobFunction: CoroutineScope.() -> Job,
    launchHandler: UnitCallbacks,
): Job {
    return launch(this.coroutineContext + CoroutineExceptionHandler { _, exception ->
        TelemetryController.instance.recordException(exception)
    }) {
        try {
            val deferred = this.jobFunction()
            deferred.join()

            // A cancelled job is not a success; it is reported as an error only if its
            // cancellation carries a cause.
            if (deferred.isCancelled.not()) {
                launchHandler.handleSuccess()
            }
        } catch (e: Throwable) {
            // A cancellation with a cause is reported as that cause, while plain cancellation is
            // not reported at all.
            val cause = if (e is CancellationException) {
                e.cause
            } else {
                e
            }
            if (cause != null) {
                launchHandler.handleError(cause)
            }
        }
    }
}

suspend fun <T> withMainContext(
    scope: CoroutineScope,
    function: suspend CoroutineScope.() -> T,
): T {
    return withContext(Dispatchers.Main, function)
}
