package deeplink

import android.net.Uri
import navigation2.Destination

/**
 * Turns a link into the screens to open, or null when no handler takes it.
 */
interface DeepLinkResolver {
    suspend fun resolve(uri: Uri): List<Destination>?
}
