/*
 * Sends a notification-toggle request through a sign-up call. setNotificationEnabled gives the
 * email, password and flag to UserRepository.signUp on the background dispatcher. The Deferred
 * from that call goes to CoroutineLaunchers.asyncWithHandler along with the caller's
 * ResultHandler.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.user.UserRepository
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class LoginService(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) : NotificationToggleRepository {

    override fun setNotificationEnabled(
        email: String,
        password: String,
        isEnabled: Boolean,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        // The credentials are captured by the block, and the Job returned here is the one
        // asyncWithHandler gives back.
        return CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncBlock = { asyncScope ->
                loginAsync(
                    email = email,
                    password = password,
                    isEnabled = isEnabled,
                    scope = asyncScope,
                )
            },
            asyncHandler = asyncHandler,
        )
    }

    private fun loginAsync(
        email: String,
        password: String,
        isEnabled: Boolean,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.background) {
        // isEnabled is passed to signUp as its third argument, so the toggle value reaches the
        // repository together with the credentials.
        userManager.signUp(email, password, isEnabled)
    }
}
