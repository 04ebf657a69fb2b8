/*
 * Forwards user updates from the repository to a callback, collecting them in a coroutine launched
 * in the caller's scope.
 */
package app.payment2

import app.market.model.UserBalance
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserObserver(private val userManager: UserRepository) : DataSyncRepository {

    override fun syncData(scope: CoroutineScope, observer: (UserBalance?) -> Unit) {

        scope.launch {
            userManager.observeUserUpdates().collect { user ->
                user?.let {
                    observer(it)
                }
            }
        }
    }
}
