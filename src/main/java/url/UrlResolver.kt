package url

import android.net.Uri

/**
 * Resolves a payment redirect URL before it is opened: the scheme is normalised to lower case.
 */
class UrlResolver {

    fun resolve(uri: Uri): Uri = uri.normalizeScheme()
}
