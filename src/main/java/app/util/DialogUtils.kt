package app.util

import android.app.NotificationManager
import android.content.Context
import util.openUrlInBrowser

object DialogUtils {
    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun openUrl(context: Context, url: String) = context.openUrlInBrowser(url)
}
