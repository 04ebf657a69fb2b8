/*
 * Turns a link with the email-verification-success query parameter into one sign-in destination on
 * the logged-out prompt that reports whether verification succeeded.
 */
package app.deeplink

import android.net.Uri
import navigation2.Destination

class EmailVerificationSuccessHandler : DeepLinkHandler {
    override val priority: Int = 2

    override suspend fun resolve(uri: Uri): List<Destination>? {
        // Any value but "1", such as "0", gives isSuccess false, while a missing parameter gives
        // null.
        return uri.getQueryParameter("email-verification-success")?.let {
            listOf(
                Destination.SignInAfterEmailConfirm(
                    destination = "logged_out_prompt",
                    isSuccess = it == "1"
                )
            )
        }

    }

    override fun matches(uri: Uri): Boolean {
        // An empty parameter does not match, though resolve would accept it.
        return uri.getQueryParameter("email-verification-success").orEmpty().isNotEmpty()
    }


}
