package app.deeplink

import android.net.Uri
import navigation2.Destination

/**
 * One kind of deep link: it tells whether it takes a link and turns a link it takes into the
 * screens to open. Handlers with a higher [priority] are asked first.
 */
interface DeepLinkHandler {
    val priority: Int

    fun matches(uri: Uri): Boolean

    /** The screens to open for [uri], or null when the link leads nowhere. */
    suspend fun resolve(uri: Uri): List<Destination>?
}
