/*
 * Routes the outcome of an operation to optional success and error callbacks, logging any outcome
 * that has no callback. Errors other than HTTP errors are also sent to Crashlytics when
 * isPublicBuild holds. The completion callback runs after either path, and the factory builds
 * handlers that set only a success callback.
 */
package app.coroutines

import retrofit2.HttpException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logging.TelemetryBootstrap
import app.logging.TelemetryController

class ResultHandler(
    private val onSuccess: ((Any?) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private var onCompletion: (() -> Unit)? = null
) {

    /**
     * Returns this handler, so it can be chained onto a factory call.
     */
    fun setOnCompletion(f: () -> Unit) = apply {
        this.onCompletion = f
    }

    fun handleError(throwable: Throwable) {
        if (throwable !is HttpException)
            if (isPublicBuild)
                FirebaseCrashlytics.getInstance().recordException(throwable)

        if (onError != null)
            onError.invoke(throwable)
        else
            TelemetryBootstrap
                .instance
                .run { TelemetryController.instance.logger.e(throwable, "Not handled error result") }

        // Runs only if the error step returned normally; a throwing onError skips completion, and
        // handleSuccess behaves the same way.
        if (onCompletion != null)
            onCompletion!!.invoke()
    }

    fun handleSuccess(t: Any?) {
        if (onSuccess != null)
            onSuccess.invoke(t)
        else
            TelemetryBootstrap
                .instance
                .run { TelemetryController.instance.logger.w("Not handled success result: %s", t) }

        if (onCompletion != null)
            onCompletion!!.invoke()
    }

    companion object ResultHandlerFactory {

        /**
         * Errors from a handler built here have no callback, so they are only logged and, where
         * applicable, reported.
         */
        fun create(onSuccess: (Any?) -> Unit) = ResultHandler(onSuccess, null)

        /**
         * Like create, with the result cast to the type the callback takes.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> success(onSuccess: (T) -> Unit) = ResultHandler({ onSuccess(it as T) }, null)
    }
}
