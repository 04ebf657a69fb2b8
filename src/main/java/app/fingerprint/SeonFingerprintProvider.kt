/*
 * Produces a device fingerprint through the Seon SDK, paired with the session id it was taken
 * under. The SDK is built once, on first use, with its own random id. Each resolve call may
 * replace that id and then suspends until the SDK's callback delivers the base64 fingerprint. Any
 * exception is logged and returned as a failed Result.
 */
package app.fingerprint

import android.content.Context
import app.coroutines.isDebug
import app.logging.TelemetryBootstrap
import io.seon.androidsdk.service.Seon
import io.seon.androidsdk.service.SeonBuilder
import io.seon.androidsdk.service.SeonCallback
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SeonFingerprintProvider(context: Context) {

    private val sdk by lazy {
        createSdk(context)
    }

    suspend fun resolveFingerprint(forced: Boolean = true): Result<SeonFingerprint> {

        return runCatching {
            // With the default forced = true, every call sets a fresh UUID on the SDK. With false,
            // the existing id is reused unless it is null or empty.
            val sessionId: String? =
                if (forced || sdk.sessionId.isNullOrEmpty()) {
                    generateSessionId().also {
                        sdk.sessionId = it
                        TelemetryBootstrap.resolve()
                            .d("Seon new sessionId = $it")
                    }
                } else {
                    sdk.sessionId
                }

            val fingerprint: String? = requestFingerprint(sdk)

            SeonFingerprint(sessionId = sessionId, base64Fingerprint = fingerprint)
        }
            .onFailure {
                TelemetryBootstrap.resolve().d(it)
            }
    }

    /**
     * Bridges the callback to a suspend call, and the coroutine stays suspended until onComplete
     * runs.
     */
    private suspend fun requestFingerprint(sdk: Seon): String? = suspendCoroutine { continuation ->
        sdk.getFingerprintBase64(FingerprintCallback(continuation))
    }

    private fun generateSessionId() = UUID.randomUUID().toString()

    private fun createSdk(context: Context): Seon = SeonBuilder()
        .withContext(context.applicationContext)
        .withSessionId(generateSessionId())
        .build()
        .also { it.setLoggingEnabled(isDebug) }

    private class FingerprintCallback(
        private val continuation: Continuation<String?>
    ) : SeonCallback {
        override fun onComplete(fingerprint: String?) {
            continuation.resume(fingerprint)
        }
    }
}
