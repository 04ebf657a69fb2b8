/*
 * Fetches the games list from the URL that formatPath returns and decodes the JSON array into
 * GameEntity objects inside a suspend call. Both the coroutine and the OkHttp call are limited to
 * seven seconds.
 */
package client

import app.buildconfig.AppBuildConfig
import app.json.SerializationProvider
import app.remote.endpoint.BaseApiEndpoint
import com.garvetor.dmarketmobile.cdn.games.repository.model.GameEntity
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The list of games as the CDN serves it, read with the plain (token-free) HTTP client.
 */
internal class AccountClient(
    config: AppBuildConfig,
    serializationProvider: SerializationProvider,
    httpClient: OkHttpClient,
) : BaseApiEndpoint(
    appBuildConfig = config,
    okHttpClient = httpClient,
    jsonSerializer = serializationProvider.serialization
) {

    override val pathTemplate: String = "/minified/games.json"

    suspend fun fetchGames(): List<GameEntity> {
        val request = Request.Builder()
            .url(formatPath())
            .build()

        // withTimeout cannot interrupt the blocking execute below, so the call's own timeout is
        // what ends a stalled request.
        return withTimeout(7.toDuration(DurationUnit.SECONDS)) {
            val call = httpClient.newCall(request)
            call.timeout().timeout(7, TimeUnit.SECONDS)
            val response = FirebasePerfOkHttpClient.execute(call)

            if (response.isSuccessful) {
                // string() reads the whole body and closes it; a null body throws instead of being
                // decoded.
                val body = response.body?.string() ?: throw NullPointerException("Result body is null")
                json.decodeFromString<List<GameEntity>>(body)
            } else {
                // A non-2xx status closes the response and fails with its reason phrase.
                val message = response.message
                response.close()
                throw RuntimeException(message)
            }
        }
    }
}
