/*
 * Holds a session id and a base64 fingerprint, and either may be null.
 */
package app.fingerprint

data class SeonFingerprint(
        val sessionId: String?,
        val base64Fingerprint: String?
)
