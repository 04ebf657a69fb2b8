package app.deeplink

import android.net.Uri
import app.user.UserRepository
import navigation2.Destination

class VerifyEmailLinkHandler(private val userManager: UserRepository) : DeepLinkHandler {

    override val priority: Int = 2

    override suspend fun resolve(uri: Uri): List<Destination>? {
        val registrationHash = uri.getQueryParameter("hash")
        if (registrationHash != null)
            // A failed registration is swallowed; the user lands on the dm Home tab either way.
            runCatching { userManager.register(registrationHash) }
        return listOf(Destination.Home(destination = "dm"))
    }

    override fun matches(uri: Uri): Boolean {
        // Needs both a verify-email path and a hash parameter, though resolve tolerates a missing
        // hash.
        return uri.encodedPath?.contains("verify-email") == true
                && uri.queryParameterNames.contains("hash")
    }

}
