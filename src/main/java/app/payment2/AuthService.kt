/*
 * Exposes account actions as coroutine jobs: a hash check, an email reset, sign-up, sign-in and
 * session clearing. Each public method hands CoroutineLaunchers.asyncWithHandler its scope, its
 * ResultHandler and a lambda; given a scope, the lambda builds a Deferred that runs one
 * UserRepository call on the background dispatcher. isLoggedIn is the only member that skips this
 * path and queries the repository directly.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.user.UserRepository
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/**
 * Account operations that run on the background dispatcher through the user manager.
 */
class AuthService(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) {

    /**
     * The lambda gets its own scope argument s, so the async block starts in whatever scope
     * asyncWithHandler passes in.
     */
    fun verifyHash(hash: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job =
        CoroutineLaunchers.asyncWithHandler(
            scope,
            { s -> verifyHashAsync(hash, s) },
            asyncHandler
        )

    private fun verifyHashAsync(hash: String, scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            // The hash is passed to requestPasswordReset, and that call's result becomes the
            // Deferred value.
            userManager.requestPasswordReset(hash)
        }

    fun resetByEmail(email: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job =
        CoroutineLaunchers.asyncWithHandler(
            scope,
            { s -> resetByEmailAsync(email, s) },
            asyncHandler
        )

    private fun resetByEmailAsync(email: String, scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            // The email goes to validateCode, so the Deferred carries whatever validateCode
            // returns.
            userManager.validateCode(email)
        }

    /**
     * Synchronous: there is no scope, handler or dispatcher switch, so the check runs on the
     * caller's thread.
     */
    fun isLoggedIn(): Boolean = userManager.isLoggedIn()

    fun signUp(email: String, password: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job =
        CoroutineLaunchers.asyncWithHandler(
            scope,
            { s -> signUpAsync(email, password, s) },
            asyncHandler
        )

    private fun signUpAsync(email: String, password: String, scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            // logIn receives the sign-up email and password.
            userManager.logIn(email, password)
        }

    fun signIn(
        email: String,
        password: String,
        remember: Boolean,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job =
        CoroutineLaunchers.asyncWithHandler(
            scope,
            { s -> signInAsync(email, password, remember, s) },
            asyncHandler
        )

    private fun signInAsync(email: String, password: String, remember: Boolean, scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            // The remember flag is forwarded unchanged, along with the credentials, to
            // updateProfile.
            userManager.updateProfile(email, password, remember)
        }

    fun clearSession(scope: CoroutineScope, asyncHandler: ResultHandler): Job =
        CoroutineLaunchers.asyncWithHandler(
            scope,
            { s -> clearSessionAsync(s) },
            asyncHandler
        )

    private fun clearSessionAsync(scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            // Clearing a session here calls endSession.
            userManager.endSession()
        }
}
