/*
 * Collects the repository's KYC-state flow in a coroutine launched in the caller's scope, passing
 * each non-null user to observer and skipping nulls.
 */
package app.payment2

import app.market.model.User2
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserStateObserver(private val userManager: UserRepository) : UserStateSource {

    override fun observeUser(scope: CoroutineScope, observer: (User2) -> Unit) {
        scope.launch {
            userManager.observeKycState().collect { user ->
                user?.let(observer)
            }
        }
    }
}
