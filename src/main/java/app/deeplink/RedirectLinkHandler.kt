/*
 * Resolves a link by reading its HTTP redirect target without following it, then passing the
 * target to the injected DeepLinkResolver. The connection is instrumented for Firebase
 * Performance. matches returns false for every URI.
 */
package app.deeplink

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import deeplink.DeepLinkResolver
import org.koin.java.KoinJavaComponent
import navigation2.Destination
import java.net.HttpURLConnection
import java.net.URL

class RedirectLinkHandler : DeepLinkHandler {

    /**
     * The resolver is looked up from Koin lazily, on its first use in resolve.
     */
    private val linkResolverLazy: Lazy<DeepLinkResolver> = KoinJavaComponent.inject(DeepLinkResolver::class.java)
    private val linkResolver by linkResolverLazy

    override val priority: Int = 0

    override fun matches(uri: Uri): Boolean {
        return false
    }

    override suspend fun resolve(uri: Uri): List<Destination>? {
        return runCatching {
            val urlConnection = FirebasePerfUrlConnection.instrument(
                URL(uri.toString()).openConnection()
            ) as HttpURLConnection
            // Turning off redirects keeps the 3xx response, so its Location header can be read.
            urlConnection.instanceFollowRedirects = false

            val redirectLink = try {
                urlConnection.getHeaderField("Location")
            } finally {
                urlConnection.disconnect()
            }
            // A missing Location header makes !! throw. runCatching turns that into null, as it
            // does network or parse errors.
            linkResolver.resolve(Uri.parse(redirectLink!!))
        }.getOrNull()
    }
}
