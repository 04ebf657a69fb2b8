package app.deeplink

import android.net.Uri
import navigation2.Destination

class EmailVerificationSuccessHandler : DeepLinkHandler {
    override val version: Int = 2

    override suspend fun handle(uri: Uri): List<Destination>? {
        return uri.getQueryParameter("email-verification-success")?.let {
            listOf(
                Destination.SignInAfterEmailConfirm(
                    prompt = "logged_out_prompt",
                    emailConfirmed = it == "1"
                )
            )
        }

    }

    override fun matches(uri: Uri): Boolean {
        // An empty parameter does not match, though handle would accept it.
        return uri.getQueryParameter("email-verification-success").orEmpty().isNotEmpty()
    }


}
