/*
 * Runs a caller-built Deferred or Job in a new coroutine of the receiver scope and reports the
 * outcome to a handler: the awaited value or plain success on completion, the error otherwise.
 * Exceptions that escape the try blocks are recorded in Crashlytics by a CoroutineExceptionHandler
 * added to the launch context. The object offers the same two functions with the scope passed as a
 * parameter, and withMainContext runs a suspending block on the main dispatcher.
 */
@file:Suppress("TooGenericExceptionCaught")

package app.util

import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.asyncWithHandler(
    deferredFunction: CoroutineScope.() -> Deferred<Any?>,
    asyncHandler: ResultHandler,
): Job {
    // Errors from the awaited Deferred are caught below; this handler only sees what escapes the
    // try block, such as an exception thrown by handleError.
    return launch(this.coroutineContext + CoroutineExceptionHandler { _, exception ->
        FirebaseCrashlytics.getInstance().recordException(exception)
    }) {
        try {
            val deferred = this.deferredFunction()
            val data = deferred.await()
            asyncHandler.handleSuccess(data)
        } catch (e: Throwable) {
            // Cancellation is not reported, so a cancelled Deferred or scope triggers no callback
            // at all.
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
        FirebaseCrashlytics.getInstance().recordException(exception)
    }) {
        try {
            val deferred = this.jobFunction()
            deferred.join()

            // join() returns normally even when the job failed or was cancelled, and a failed job
            // also counts as cancelled. So handleSuccess runs only for a job that completed
            // normally.
            if (deferred.isCancelled.not()) {
                launchHandler.handleSuccess()
            }
        } catch (e: Throwable) {
            // A CancellationException is unwrapped to its cause and reported. A plain cancellation
            // with no cause gives no callback.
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

/**
 * Scope-first forms of [asyncWithHandler] and [launchWithHandler]; the block receives the scope.
 */
object CoroutineLaunchers {
    fun asyncWithHandler(
        scope: CoroutineScope,
        asyncBlock: (CoroutineScope) -> Deferred<Any?>,
        asyncHandler: ResultHandler,
    ): Job = scope.asyncWithHandler({ asyncBlock(this) }, asyncHandler)

    fun launchWithHandler(
        scope: CoroutineScope,
        blockProvider: (CoroutineScope) -> Job,
        launchHandler: UnitCallbacks,
    ): Job = scope.launchWithHandler({ blockProvider(this) }, launchHandler)
}

suspend fun <T> withMainContext(
    scope: CoroutineScope,
    function: suspend CoroutineScope.() -> T,
): T {
    // Suspends until the block returns on Dispatchers.Main, then hands its result back on the
    // caller's context.
    return withContext(Dispatchers.Main, function)
}
