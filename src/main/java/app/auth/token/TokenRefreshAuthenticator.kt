/*
 * Handles 401 replies by getting an access token from TokenStrategy and retrying the original
 * request with it. Only requests that already sent a non-blank Authorization header qualify.
 * Returning null makes OkHttp stop and deliver the 401 to the caller.
 */
package app.auth.token

import okhttp3.Authenticator
import app.logging.TelemetryBootstrap
import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import token.TokenStrategy

class TokenRefreshAuthenticator(
    val tokenStrategy: TokenStrategy
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return response.takeIf {
            it.code == HttpURLConnection.HTTP_UNAUTHORIZED && response.request.headers["Authorization"].let { header ->
                header != null && header.isNotBlank()
            }
        }?.run {
            TelemetryBootstrap.instance.getLogger().debug("HTTP error ${response.code} has been received")

            // An exception from getAccessToken is logged and becomes null, which aborts the retry.
            // A successful token is placed in the header as-is, so it must already include any
            // scheme prefix.
            runCatching {
                tokenStrategy.getAccessToken()
            }.onSuccess {
                TelemetryBootstrap.instance.getLogger().debug("Got refreshed token -> retrying request with new token")
            }.onFailure {
                TelemetryBootstrap.instance.getLogger().error(it, "Token refresh failed -> aborting request")
            }.getOrNull()?.let { newToken ->
                response.request.newBuilder()
                    .header("Authorization", newToken)
                    .build()
            }

        }
    }

    companion object
}
