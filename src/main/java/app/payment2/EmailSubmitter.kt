/*
 * Implements LogRepository by passing an email to UserRepository.verifyEmail on the background
 * dispatcher, with CoroutineLaunchers.launchWithHandler wrapping the launch and reporting it
 * through launchHandler.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.user.UserRepository
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmailSubmitter(
    private val applicationDispatchers: CoroutineDispatchers,
    private val userManager: UserRepository
) : LogRepository {
    override fun loadLog(
        email: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ) = CoroutineLaunchers.launchWithHandler(
        scope,
        {
            // it is the scope that launchWithHandler hands to this lambda, and the Job from
            // startEmailSubmit is the lambda's result.
            startEmailSubmit(email, it)
        },
        launchHandler
    )

    private fun startEmailSubmit(email: String, scope: CoroutineScope) =
        scope.launch(applicationDispatchers.background) {
            userManager.verifyEmail(email)
        }
}
