/*
 * Forwards each non-null user update from the repository to the observer, collecting in a
 * coroutine launched in the caller's scope.
 */
package app.payment2

import app.market.model.UserBalance
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserObservableImpl(
    private val userManager: UserRepository
) : RefreshRepository {

    override fun refreshAll(
        scope: CoroutineScope,
        observer: (UserBalance) -> Unit
    ) {
        scope.launch {
            userManager.observeUserUpdates()
                .collect {
                    if (it != null) {
                        observer(it)
                    }
                }
        }
    }
}
