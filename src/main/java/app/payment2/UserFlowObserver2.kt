/*
 * Forwards each non-null user balance from observeUserUpdates to the caller's callback, collecting
 * inside a coroutine launched on the given scope and silently dropping null emissions.
 */
package app.payment2

import app.market.model.UserBalance
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UserFlowObserver2(
    private val userManager: UserRepository
) : ConfigRepository {

    override fun loadConfig(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        // Collection lasts until the flow completes or the scope is cancelled, and every
        // loadConfig call starts its own collector.
        scope.launch {
            userManager.observeUserUpdates().collect(UserFlowCollector(observer))
        }
    }

    private class UserFlowCollector(
        private val observer: (UserBalance) -> Unit
    ) : FlowCollector<UserBalance?> {

        private fun handleUser(user: UserBalance?) {
            user?.let(observer)
        }

        override suspend fun emit(value: UserBalance?) {
            handleUser(value)
        }
    }
}
