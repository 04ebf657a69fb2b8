package app.fingerprint

import android.content.Context
import app.coroutines.AppUtils
import app.logging.TelemetryBootstrap
import io.seon.androidsdk.service.I4_2
import io.seon.androidsdk.service.J4_2
import io.seon.androidsdk.service.K4_2
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Each instance builds its SDK only once, on first use of sdk.
 */
class SeonFingerprintProvider(context: Context) {

    /**
     * Built lazily with its own random session id, so the first resolve call builds it.
     */
    private val sdk by lazy {
        createSdk(context)
    }

    /**
     * forced defaults to true, so each call makes a new session id unless the caller passes false.
     */
    suspend fun resolveFingerprint(forced: Boolean = true): Result<SeonFingerprint> {

        return runCatching {
            val sessionId: String? =
                if (forced || sdk.b().isNullOrEmpty()) {
                    generateSessionId().also {
                        sdk.a(it)
                        TelemetryBootstrap.resolve()
                            .a("Seon new sessionId = $it")
                    }
                } else {
                    sdk.b()
                }

            val fingerprint: String? = requestFingerprint(sdk)

            SeonFingerprint(sessionId = sessionId, base64Fingerprint = fingerprint)
        }
            .onFailure {
                TelemetryBootstrap.resolve().d(it)
            }
    }

    /**
     * The callback must fire exactly once; a second resume throws IllegalStateException.
     */
    private suspend fun requestFingerprint(sdk: I4_2): String? = suspendCoroutine { continuation ->
        sdk.c(FingerprintCallback(continuation))
    }

    private fun generateSessionId() = UUID.randomUUID().toString()

    /**
     * Uses the application context, so the provider does not hold an Activity.
     */
    private fun createSdk(context: Context): I4_2 = J4_2()
        .b(context.applicationContext)
        .d(generateSessionId())
        .c(AppUtils.isDebug())
        .a()

    private class FingerprintCallback(
        private val continuation: Continuation<String?>
    ) : K4_2 {
        override fun a(fingerprint: String?) {
            continuation.resume(fingerprint)
        }
    }
}
