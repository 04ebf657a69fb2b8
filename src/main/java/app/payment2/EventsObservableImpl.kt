/*
 * Relays the user repository's KYC state stream to a plain callback, dropping null states.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.market.model.User2
import app.repository.MarketService
import app.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventsObservableImpl(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService
) : RetryRepository {
    override fun retryLoad(scope: CoroutineScope, observer: (User2) -> Unit) {
        // Collection runs in the caller's scope on its context, so it lasts until that scope is
        // cancelled or the flow completes.
        scope.launch {
            userManager.observeKycState()
                .collect { state ->
                    if (state != null) {
                        observer(state)
                    }
                }
        }
    }
}
