package app.image

import R2.b_2
import V2.n_2
import a3.l_2
import android.content.ContentResolver
import android.net.Uri

class ResourceUriKeyer : b_2<Uri> {
    override fun a(data: Uri, options: n_2): String = buildKey(data, options)


    // Resource URIs resolve per configuration, so that goes into the key.
    fun buildKey(uri: Uri, options: n_2): String {
        // Only android.resource URIs get a configuration-dependent suffix; other URIs are keyed by
        // their string alone.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$uri-${l_2.l(options.g().resources.configuration)}"
        } else {
            uri.toString()
        }
    }
}
