/*
 * Handles each received remote notification by reading its launch URL, logging it, and passing b
 * either the notification unchanged or, when f_2.a_5.a accepts the parsed URI, the result of its
 * p().
 */
package com.garvetor.dmarketmobile.util.onesignal

import android.content.Context
import android.net.Uri

import com.onesignal.y1_2
import com.onesignal.z2_2

import r3.f_2

import ys.a_2

class OneSignalNotificationServiceExtension : z2_2.m0_2 {

    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: y1_2
    ) {
        val notification = notificationReceivedEvent.c()
        val launchUrl = notification.f()
        // A missing or malformed launch URL leaves the URI unset
        val launchUri: Uri? = try {
            Uri.parse(launchUrl)
        } catch (e: Throwable) {
            null
        }
        a_2.c("Received Notification with launch URL: $launchUrl")
        // A null or blank URL skips the check entirely, so launchUri reaches f_2.a_5.a only when
        // the URL text is non-blank.
        if (launchUrl.isNullOrBlank()) {
            notificationReceivedEvent.b(notification)
        } else {
            if (f_2.a_5.a(launchUri)) {
                a_2.c("Launch URL is a DeepLink: $launchUrl")
                val deepLinkNotification = notification.p()
                notificationReceivedEvent.b(deepLinkNotification)
            } else {
                notificationReceivedEvent.b(notification)
            }
        }
    }
}
