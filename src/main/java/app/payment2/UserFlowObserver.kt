/*
 * Launches a coroutine in the given scope that collects observeKycState through
 * UserEventCollector, so observer gets only non-null values.
 */
package app.payment2

import app.market.model.User2
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes KYC events flow.
 */
class UserFlowObserver(private val userManager: UserRepository) {
    fun observeUserFlow(scope: CoroutineScope, observer: (User2) -> Unit) {
        scope.launch {
            userManager.observeKycState().collect(UserEventCollector(observer))
        }
    }
}
