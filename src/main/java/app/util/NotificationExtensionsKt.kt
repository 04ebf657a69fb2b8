/*
 * Posts a notification only if the app's notifications are enabled.
 */
package app.util

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

fun Notification.notifyIfEnabled(context: Context, notificationId: Int) {
    // When notifications are disabled, the notification is silently dropped. Reusing an id
    // replaces the earlier notification.
    NotificationManagerCompat.from(context).let {
        if (it.areNotificationsEnabled()) {
            it.notify(notificationId, this)
        }
    }
}
