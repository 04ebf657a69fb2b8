/*
 * Sends a sign-in link that needs IP confirmation to the logged-out prompt, carrying the link's
 * resultHash.
 */
package app.deeplink

import android.net.Uri
import navigation2.Destination

class IpConfirmationLinkHandler : DeepLinkHandler {
    override val priority: Int = 2

    override suspend fun resolve(uri: Uri): List<Destination>? {
        // Needs authResult=IPConfirmationRequired and a resultHash; any other authResult or a
        // missing hash resolves to null.
        return when (uri.getQueryParameter("authResult")) {
            "IPConfirmationRequired" -> uri.getQueryParameter("resultHash")?.let {
                // The hash is passed on as it came.
                listOf(
                    Destination.SignInWithIpConfirm(
                        destination = "logged_out_prompt",
                        resultHash = it
                    )
                )
            }
            else -> null
        }
    }

    override fun matches(uri: Uri): Boolean {
        // Matches on resultHash alone, so resolve may still return null for other authResult
        // values.
        return uri.getQueryParameter("resultHash").orEmpty().isNotEmpty()
    }

}
