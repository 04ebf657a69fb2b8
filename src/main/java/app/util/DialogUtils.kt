package app.util

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.coroutines.buildMailtoUri
import app.logging.TelemetryController
import util.openUrlInBrowser

object DialogUtils {
    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun openUrl(context: Context, url: String) = context.openUrlInBrowser(url)

    /**
     * Opens a new mail to [recipient] with [subject] and [body] (the support sheet's mail). Without a
     * mail app the address is logged and dropped.
     */
    fun showDialog(context: Context, subject: String, recipient: String, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, buildMailtoUri(recipient, body))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            TelemetryController.instance.logger.e(e, "No app to send mail to $recipient")
        }
    }

    /** The address of the app's raw sound resource [name], as notifications take it. */
    fun getSoundUri(context: Context, name: String): Uri = Uri.parse("android.resource://${context.packageName}/raw/$name")

    /** Shows [message] in a dialog that the OK button closes. */
    fun showMessage(context: Context, message: String) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
