/*
 * Posts a refresh-token body to a marketplace-specific endpoint and returns the decoded token
 * pair. refreshToken builds the URL with buildRefreshUrl, encodes the body with the provider's
 * JSON instance, and runs the call through the Firebase Performance OkHttp wrapper. The reply is
 * decoded with that same JSON instance. A non-success status becomes a retrofit HttpException, a
 * missing body becomes IllegalArgumentException, and a decode failure is logged and then rethrown.
 */
package app.auth.token

import app.json.SerializationProvider
import app.logging.TelemetryBootstrap
import app.logging.TelemetryController
import com.garvetor.dmarketmobile.token.manager.impl.model.RefreshTokenPairBodyEntity
import com.garvetor.dmarketmobile.token.manager.impl.model.RefreshTokenPairEntity
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.HttpException

class RefreshTokenService(
    private val environmentUrl: String,
    private val okHttpClient: OkHttpClient,
    private val kotlinxSerializationProvider: SerializationProvider,
) {

    private fun buildRefreshUrl(marketplace: String): String {
        // No separator is added between the parts, so environmentUrl "base" and marketplace "m"
        // give "base/marketplace-api/m/refresh-token".
        return environmentUrl + "/marketplace-api/" + marketplace + "/refresh-token"
    }

    @Throws
    suspend fun refreshToken(
        marketplace: String,
        body: RefreshTokenPairBodyEntity
    ): RefreshTokenPairEntity {
        TelemetryBootstrap.instance.getLogger().tag(null)
        val json = kotlinxSerializationProvider.serialization
        val requestBody = json.encodeToString(RefreshTokenPairBodyEntity.serializer(), body)
            .toRequestBody("application/json".toMediaType())

        val request: Request = Request.Builder()
            .url(buildRefreshUrl(marketplace))
            .header("Content-Type", "application/json")
            .post(requestBody)
            .build()

        // OkHttp's execute is synchronous, so this blocks the calling thread even though the
        // function is suspend; the caller's dispatcher decides which thread waits.
        val response: Response = FirebasePerfOkHttpClient.execute(
            okHttpClient.newCall(request)
        )

        // use closes the response on every path, including the throwing branches, so the
        // connection is released.
        return response.use { nonNullResponse ->
            if (nonNullResponse.isSuccessful) {
                nonNullResponse.body?.string()
                    ?.let {
                        // Either outcome is logged first, and then getOrThrow hands a decode
                        // exception to the caller unchanged.
                        runCatching {
                            json.decodeFromString(RefreshTokenPairEntity.serializer(), it)
                        }.onFailure { throwable ->
                            TelemetryController.instance.logger.w(throwable, "Token refresh deserialization has failed")
                        }.onSuccess { refreshTokenPairEntity ->
                            TelemetryController.instance.logger.i("Token refresh deserialization has succeed")
                        }.getOrThrow()
                    }
                    ?: throw IllegalArgumentException("Cannot parse response")
            } else {
                throw HttpException(
                    retrofit2.Response.error<RefreshTokenPairEntity>(
                        nonNullResponse.code,
                        nonNullResponse.body as ResponseBody
                    )
                )
            }
        }
    }

    companion object

}
