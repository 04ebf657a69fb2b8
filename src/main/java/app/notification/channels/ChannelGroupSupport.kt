package app.notification.channels

import android.os.Build

/**
 * Notification channel groups exist from Android 8.0 (API 26) on.
 */
internal object ChannelGroupSupport {
    fun ensureAvailable() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channel groups need API 26" }
    }
}
