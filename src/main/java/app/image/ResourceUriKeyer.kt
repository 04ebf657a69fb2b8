/*
 * Builds Coil cache keys for Uri image data, adding the night-mode bits to android.resource URIs.
 */
package app.image

import coil.key.Keyer
import coil.request.Options
import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

class ResourceUriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String = buildKey(data, options)


    // Resource URIs resolve per configuration, so that goes into the key.
    fun buildKey(uri: Uri, options: Options): String {
        // Light and dark variants of a resource get different keys, and other URIs are keyed by
        // their string alone.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$uri-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            uri.toString()
        }
    }
}
