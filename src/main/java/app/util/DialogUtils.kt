package app.util

import android.app.NotificationManager
import android.content.Context

object DialogUtils {
    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
