/*
 * Delivers the outcome of an operation that yields no value: success or error goes to its
 * callback, or to the logger when that callback is null, and the completion callback runs
 * afterwards. Non-HTTP errors are also recorded in Crashlytics when isPublicBuild holds.
 */
package app.coroutines

import retrofit2.HttpException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logging.TelemetryBootstrap
import app.logging.TelemetryController

class UnitCallbacks(
    private val onSuccess: (() -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private var onCompletion: (() -> Unit)? = null
) {

    fun setOnCompletion(f: () -> Unit) = apply {
        this.onCompletion = f
    }

    fun handleError(throwable: Throwable) {
        if (throwable !is HttpException)
            if (isPublicBuild)
                FirebaseCrashlytics.getInstance().recordException(throwable)

        if (onError != null)
            onError(throwable)
        else
            TelemetryBootstrap
                .instance
                .run { TelemetryController.instance.logger.e(throwable, "Not handled error") }

        // Called after onError returns and also when the error was only logged.
        if (onCompletion != null)
            onCompletion!!.invoke()
    }

    fun handleSuccess() {
        if (onSuccess != null)
            onSuccess()
        else
            TelemetryBootstrap
                .instance
                .run { TelemetryController.instance.logger.w("Not handled success") }

        if (onCompletion != null)
            onCompletion!!.invoke()
    }

    companion object UnitCallbacksFactory {

        /**
         * Only completion is set, so success is logged as a warning and errors as unhandled before
         * completion runs.
         */
        fun ofCompletion(onCompletion: () -> Unit) = UnitCallbacks(null, null, onCompletion)

        fun ofSuccess(onSuccess: () -> Unit) = UnitCallbacks(onSuccess, null)
    }
}
