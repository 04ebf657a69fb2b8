/*
 * Collects the user repository's KYC-state flow in the caller's scope and forwards each non-null
 * emission to the observer, dropping nulls, until the scope is cancelled or the flow ends.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.market.model.User2
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SharedFlowObserver(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
) : ViewRepository {

    override fun loadView(
        scope: CoroutineScope,
        observer: (User2) -> Unit
    ) {
        scope.launch {
            userManager.observeKycState().collect { state ->
                state?.let(observer)
            }
        }
    }

}
