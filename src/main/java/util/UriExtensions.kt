package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.TelemetryController
import java.net.URI
import java.net.URISyntaxException

/**
 * Null when the string is not a valid URI reference.
 */
fun String.toUriOrNull(): Uri? =
    try {
        URI(this)
        Uri.parse(this)
    } catch (e: URISyntaxException) {
        null
    }

fun Context.startIntent(intent: Intent) {
    startActivity(intent)
}

/**
 * Opens the url in the browser (or another app that views it), in a new task so that it also
 * works from the application context. Without such an app the url is logged and dropped.
 */
fun Context.openUrlInBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        TelemetryController.instance.logger.e(e, "No app to open $url")
    }
}
