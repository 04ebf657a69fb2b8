/*
 * Downloads the filter set for one country and language as JSON and decodes it into
 * PlacedFiltersEntity. fetchFilters builds a GET request from filtersPath and runs it on the
 * inherited httpClient through the Firebase Performance wrapper. It then either returns the
 * decoded body or throws.
 */
package app.cdn.filters

import app.buildconfig.AppBuildConfig
import app.json.SerializationProvider
import app.remote.endpoint.BaseApiEndpoint
import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.PlacedFiltersEntity
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class PlacedFiltersDataSource(
    appBuildConfig: AppBuildConfig,
    kotlinxSerializationProvider: SerializationProvider,
    okHttpClient: OkHttpClient,
) : BaseApiEndpoint(
    appBuildConfig = appBuildConfig,
    okHttpClient = okHttpClient,
    jsonSerializer = kotlinxSerializationProvider.serialization
) {

    suspend fun fetchFilters(
        country: String,
        language: String
    ): PlacedFiltersEntity {
        val request = buildRequest(country, language)

        return withTimeout(7.toDuration(DurationUnit.SECONDS)) {
            val call = httpClient.newCall(request)
            // withTimeout cannot interrupt the blocking execute below, so this OkHttp call timeout
            // limits the whole call to the same seven seconds.
            call.timeout().timeout(7, TimeUnit.SECONDS)
            val response = FirebasePerfOkHttpClient.execute(call)

            if (response.isSuccessful) {
                // string() reads and closes the body. A missing body, or JSON that does not match
                // the entity, throws.
                val body = response.body?.string() ?: throw NullPointerException("Result body is null")
                json.decodeFromString<PlacedFiltersEntity>(body)
            } else {
                // The response is closed here because its body is never read on this path. The
                // exception carries only the HTTP status message.
                response.close()
                throw RuntimeException(response.message)
            }
        }
    }

    private fun buildRequest(country: String, language: String): Request {
        val path = formatPath(country, language)
        return Request.Builder()
            .url(path)
            .build()
    }

    /**
     * The template has two %s slots and reaches the base endpoint as pathTemplate.
     */
    private val filtersPath = "/minified/filters/%s/%s.json"

    override val pathTemplate: String
        get() = filtersPath


}
