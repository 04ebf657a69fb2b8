/*
 * Changes the user's username on the background dispatcher. loadReport hands launchHandler to
 * launchWithHandler, whose block starts the background job that calls changeUsername.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.user.UserRepository
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UsernameSetterImpl(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository
) : ReportRepository {

    override fun loadReport(
        username: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job {
        return scope.launchWithHandler(
            jobFunction = {
                launchSaveUsername(username, this)
            },
            launchHandler = launchHandler
        )
    }

    /**
     * Launched as a child of the scope that launchWithHandler provides, so cancelling that scope
     * also cancels the username change.
     */
    private fun launchSaveUsername(username: String, scope: CoroutineScope): Job {
        return scope.launch(dispatchers.background) {
            userManager.changeUsername(username)
        }
    }
}
