/*
 * Launches a coroutine in the caller's scope that collects observeLoginState through
 * UserUpdateCollector, so observer receives every AuthState the flow emits.
 */
package app.payment2

import app.market.model.AuthState
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes login state changes.
 */
class UserUpdateObserver(private val userManager: UserRepository) {
    fun observeUserUpdates(scope: CoroutineScope, observer: (AuthState) -> Unit) {
        scope.launch {
            userManager.observeLoginState().collect(UserUpdateCollector(observer))
        }
    }
}
