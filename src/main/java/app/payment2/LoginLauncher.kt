/*
 * Logs in with the given email and password, exposed as OfferRepository.loadOffers. loginAsync
 * starts userManager.logIn as an async call on the background dispatcher. loadOffers hands that
 * call and the handler to CoroutineLaunchers.asyncWithHandler and returns its Job.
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
 * Runs the user manager's email and password call asynchronously.
 */
class LoginLauncher(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) : OfferRepository {

    override fun loadOffers(
        email: String,
        password: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job {
        // The Deferred is created in the asyncScope passed to this lambda, not directly in the
        // caller's scope.
        return CoroutineLaunchers.asyncWithHandler(scope, { asyncScope ->
            loginAsync(email, password, asyncScope)
        }, asyncHandler)
    }

    private fun loginAsync(
        email: String,
        password: String,
        scope: CoroutineScope
    ) = scope.async(dispatchers.background) {
        userManager.logIn(email, password)
    }
}
