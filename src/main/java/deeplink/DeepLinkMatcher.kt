package deeplink

import android.net.Uri

/**
 * Tells whether a link is one the app can open.
 */
interface DeepLinkMatcher {
    fun matches(uri: Uri): Boolean
}
