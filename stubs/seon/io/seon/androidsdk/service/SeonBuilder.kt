// Stand-in for SEON's device fingerprinting SDK (io.seon.androidsdk), which is not served here: the
// members the app calls, nothing more.
package io.seon.androidsdk.service

import android.content.Context

class SeonBuilder {
    private var context: Context? = null
    private var sessionId: String? = null

    fun withContext(context: Context): SeonBuilder = apply { this.context = context }

    fun withSessionId(sessionId: String): SeonBuilder = apply { this.sessionId = sessionId }

    fun build(): Seon = Seon(context, sessionId)
}
