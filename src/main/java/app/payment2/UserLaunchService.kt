package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.user.UserRepository
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserLaunchService(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository
) : HistoryRepository {

    private fun startSync(scope: CoroutineScope): Job =
        scope.launch(dispatchers.background) { userManager.fetchSecurityQuestions() }

    private fun startRefresh(scope: CoroutineScope): Job =
        scope.launch(dispatchers.background) { userManager.loadLimits() }

    /**
     * Runs fetchSecurityQuestions, not a history load, on the background dispatcher, launched from
     * the scope that launchWithHandler hands to the lambda.
     */
    override fun loadHistory(scope: CoroutineScope, launchHandler: UnitCallbacks): Job =
        scope.launchWithHandler(
            { startSync(this) },
            launchHandler
        )

    /**
     * Same wiring as loadHistory, but the launched work is loadLimits.
     */
    override fun loadHistoryPage(scope: CoroutineScope, launchHandler: UnitCallbacks): Job =
        scope.launchWithHandler({ startRefresh(this) }, launchHandler)
}
