/*
 * Downloads a locale's filters JSON from the same CDN host under a filters path and returns it as
 * a string-to-string map. buildRequest derives the URL from the lowercased locale through the
 * inherited formatPath, and fetchFilters executes it synchronously inside a cancellable coroutine
 * bounded by a 7-second timeout.
 */
package app.remote

import app.buildconfig.AppBuildConfig
import app.json.SerializationProvider
import app.remote.endpoint.BaseApiEndpoint
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import okhttp3.OkHttpClient
import okhttp3.Request

class FiltersClient(
    appBuildConfig: AppBuildConfig,
    kotlinxSerializationProvider: SerializationProvider,
    okHttpClient: OkHttpClient
) : BaseApiEndpoint(appBuildConfig, okHttpClient, kotlinxSerializationProvider.serialization) {

    override val host = "cdn-i18n.shop.example"

    override val pathTemplate: String = "/filters/%s.json"

    private fun buildRequest(locale: String): Request {
        return Request.Builder()
            .url(formatPath(locale.lowercase()))
            .build()
    }

    suspend fun fetchFilters(locale: String): Map<String, String> {
        val request = buildRequest(locale)
        return withTimeout(7.seconds) {
            suspendCancellableCoroutine { continuation ->
                val httpCall = httpClient.newCall(request)
                // Cancelling the coroutine, as withTimeout does after 7 seconds, cancels the
                // OkHttp call through this handler.
                continuation.invokeOnCancellation { httpCall.cancel() }
                // use closes the response whichever branch runs; call here names the Response, not
                // the Call.
                FirebasePerfOkHttpClient.execute(httpCall).use { call ->
                if (call.isSuccessful) {
                    // string() reads the whole body. Anything other than a JSON object of strings,
                    // for instance an array, throws from decodeFromString and propagates directly
                    // rather than through the continuation.
                    val result = call.body?.string()?.let { body ->
                        json.decodeFromString(
                            deserializer = MapSerializer(String.serializer(), String.serializer()),
                            string = body
                        )
                    }
                    if (result != null) {
                        continuation.resume(result)
                    } else {
                        // A successful response without a body ends in a NullPointerException
                        // rather than an empty map.
                        continuation.resumeWithException(NullPointerException("Result body is null"))
                    }
                } else {
                    continuation.resumeWithException(RuntimeException(call.message))
                }
                }
            }
        }
    }
}
