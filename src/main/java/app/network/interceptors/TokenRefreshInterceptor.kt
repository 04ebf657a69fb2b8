package app.network.interceptors

import Fh.D_2
import Fh.w_2
import kotlinx.coroutines.runBlocking
import app.user.UserRepository

class TokenRefreshInterceptor : w_2, xi.a_2 {

    // resolved lazily from the root scope of the dependency container
    private val tokenService: UserRepository by lazy<UserRepository>(Oi.b_2.a.b()) {
        d().g().b().c(UserRepository::class, null, null)
    }

    override fun a(chain: w_2.a_2): D_2 {
        val response = chain.a(chain.j())
        // The response is always returned unchanged. A 403 while logged in only clears the session
        // as a side effect.
        if (response.m() == 403 && tokenService.isLoggedIn()) {
            // runBlocking holds this thread until clearSession finishes, so the session is cleared
            // before the response reaches the caller.
            runBlocking { tokenService.clearSession() }
        }
        return response
    }

}
