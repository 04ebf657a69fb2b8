/*
 * Fails through check, with IllegalStateException, when called off the main thread; one variant
 * adds a reason to the message.
 */
package app.ui

import android.os.Looper

object MainThreadGuard {

    @JvmStatic
    fun assertMainThread() {
        check(isOnMainThread()) { "The method must be called on the main thread" }
    }

    @JvmStatic
    fun assertMainThreadWithReason(reason: String) {
        check(isOnMainThread()) { "The method must be called on the main thread. Reason: $reason." }
    }

    private fun isOnMainThread(): Boolean {
        // Threads without a looper get null here, so they fail too.
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
