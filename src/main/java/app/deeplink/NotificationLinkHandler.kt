/*
 * Maps links whose encoded path contains notifications/transactions or
 * notifications/verifications, ignoring case, to the matching notifications screen. Because
 * matches tests the same two paths, a matched link always resolves.
 */
package app.deeplink

import android.net.Uri
import navigation2.Destination

class NotificationLinkHandler : DeepLinkHandler {
    override val priority: Int = 2

    override suspend fun resolve(uri: Uri): List<Destination>? {
        // Transactions is checked first, so a path holding both substrings goes to transactions,
        // and transactionId may be null.
        return if (uri.encodedPath?.contains("notifications/transactions", true) == true) {
            listOf(
                Destination.Notifications(
                    destination = "transactions",
                    transactionId = uri.getQueryParameter("transactionId")
                )
            )
        } else if (uri.encodedPath?.contains("notifications/verifications", true) == true) {
            listOf(Destination.Notifications(destination = "verification"))
        } else {
            null
        }
    }

    override fun matches(uri: Uri): Boolean {
        return uri.encodedPath?.contains("notifications/transactions", true) == true
                || uri.encodedPath?.contains("notifications/verifications", true) == true
    }

}
