/*
 * Passes each request through unchanged, and on a 403 answer while a user is logged in clears the
 * session before returning that same response.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import app.user.UserRepository

class TokenRefreshInterceptor : Interceptor, KoinComponent {

    // resolved lazily from the root scope of the dependency container
    private val tokenService: UserRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_FORBIDDEN && tokenService.isLoggedIn()) {
            // runBlocking holds the calling thread until clearSession finishes, so the session is
            // gone before the caller sees the response.
            runBlocking { tokenService.clearSession() }
        }
        return response
    }

}
