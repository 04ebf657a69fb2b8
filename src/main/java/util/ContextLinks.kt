package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.coroutines.buildMailtoUri
import app.logging.TelemetryController

/**
 * Opens the url in the app that views it (see openUrlInBrowser).
 */
fun Context.openUrl(url: String) = openUrlInBrowser(url)

/**
 * Opens a new mail to the address (with or without a mailto prefix) with the given subject.
 * Without a mail app the address is logged and dropped.
 */
fun Context.openEmail(subject: String, email: String) {
    val intent = Intent(Intent.ACTION_SENDTO, buildMailtoUri(email, null))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        TelemetryController.instance.logger.e(e, "No app to send mail to $email")
    }
}
