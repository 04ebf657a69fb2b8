/*
 * Routes links that carry a non-empty "password-recovery" query value to the password recovery
 * destination, passing that value as the token.
 */
package app.deeplink

import android.net.Uri
import navigation2.Destination

class PasswordRecoveryLinkHandler : DeepLinkHandler {

    override val priority: Int = 2

    override fun matches(uri: Uri): Boolean {
        val token = uri.getQueryParameter("password-recovery")
        return !token.isNullOrEmpty()
    }

    override suspend fun resolve(uri: Uri): List<Destination>? {
        // matches has already rejected empty tokens, so here only a missing parameter gives null.
        val token = uri.getQueryParameter("password-recovery") ?: return null
        return listOf(Destination.PasswordRecovery("password_recovery", token))
    }
}
