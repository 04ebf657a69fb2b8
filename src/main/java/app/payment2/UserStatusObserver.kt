/*
 * Collects observeKycState in a coroutine launched in the given scope, using UserStatusCollector
 * so that null states never reach observer.
 */
package app.payment2

import app.market.model.User2
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes KYC state changes.
 */
class UserStatusObserver(private val userManager: UserRepository) {
    fun observeUserStatus(scope: CoroutineScope, observer: (User2) -> Unit) {
        scope.launch {
            userManager.observeKycState().collect(UserStatusCollector(observer))
        }
    }
}
