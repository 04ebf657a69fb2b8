// Stand-in for SEON's device fingerprinting SDK (io.seon.androidsdk), which is not served here: the
// members the app calls, nothing more. No device data is collected, so no fingerprint is produced.
package io.seon.androidsdk.service

/**
 * The SDK's fingerprint client, built by [SeonBuilder]. This stand-in collects nothing and hands
 * the callback a null fingerprint.
 */
class Seon internal constructor(
    @Suppress("unused") private val context: android.content.Context?,
    var sessionId: String?,
) {
    private var loggingEnabled = false

    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    fun getFingerprintBase64(callback: SeonCallback) {
        callback.onComplete(null)
    }
}
