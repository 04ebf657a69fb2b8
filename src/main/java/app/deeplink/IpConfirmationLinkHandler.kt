package app.deeplink

import android.net.Uri
import navigation2.Destination

class IpConfirmationLinkHandler : DeepLinkHandler {
    override val version: Int = 2

    override suspend fun handle(uri: Uri): List<Destination>? {
        // Null unless authResult is IPConfirmationRequired and resultHash is present.
        return when (uri.getQueryParameter("authResult")) {
            "IPConfirmationRequired" -> uri.getQueryParameter("resultHash")?.let {
                listOf(
                    Destination.SignInWithIpConfirm(
                        prompt = "logged_out_prompt",
                        confirmationHash = it
                    )
                )
            }
            else -> null
        }
    }

    override fun matches(uri: Uri): Boolean {
        // Matches on resultHash alone, so handle may still return null for other authResult
        // values.
        return uri.getQueryParameter("resultHash").orEmpty().isNotEmpty()
    }

}
