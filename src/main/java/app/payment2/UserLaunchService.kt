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

    private fun launchConfirmAgreements(scope: CoroutineScope): Job =
        scope.launch(dispatchers.background) { userManager.confirmAgreements() }

    private fun launchLogOut(scope: CoroutineScope): Job =
        scope.launch(dispatchers.background) { userManager.logOut() }

    /**
     * Runs UserRepository.confirmAgreements on the background dispatcher, launched from
     * the scope that launchWithHandler hands to the lambda.
     */
    override fun confirmAgreements(scope: CoroutineScope, launchHandler: UnitCallbacks): Job =
        scope.launchWithHandler(
            { launchConfirmAgreements(this) },
            launchHandler
        )

    /**
     * Same wiring as confirmAgreements, but the launched work is UserRepository.logOut.
     */
    override fun logOut(scope: CoroutineScope, launchHandler: UnitCallbacks): Job =
        scope.launchWithHandler({ launchLogOut(this) }, launchHandler)
}
