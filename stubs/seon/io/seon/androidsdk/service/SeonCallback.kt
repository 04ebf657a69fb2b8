// Stand-in for SEON's device fingerprinting SDK (io.seon.androidsdk), which is not served here: the
// members the app calls, nothing more.
package io.seon.androidsdk.service

/** Receives the base64 fingerprint, or null when none was produced. */
fun interface SeonCallback {
    fun onComplete(fingerprint: String?)
}
