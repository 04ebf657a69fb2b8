/*
 * Connects a UserRepository and a ClipboardManager to the caller's coroutine scope. One method
 * forwards each non-null user from observeKycState to a callback. The other copies text on the
 * background dispatcher through launchWithHandler and the caller's UnitCallbacks.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.market.model.User2
import app.repository.MarketService
import app.user.UserRepository
import app.util.launchWithHandler
import app.clipboard.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClipboardCopier(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val clipboard: ClipboardManager
) {
    /**
     * The launched Job is not returned, so collection stops only when the given scope is cancelled
     * or the flow ends. Null emissions are dropped, so the observer never receives null.
     */
    fun observeUserUpdates(scope: CoroutineScope, observer: (User2) -> Unit) {
        scope.launch {
            userManager.observeKycState().collect { user ->
                user?.let(observer)
            }
        }
    }

    fun copyToClipboard(clip: String, scope: CoroutineScope, launchHandler: UnitCallbacks) = scope.launchWithHandler(
        { launchCopy(clip, this) },
        launchHandler
    )

    private fun launchCopy(clip: String, scope: CoroutineScope) = scope.launch(dispatchers.background) {
        clipboard.copy(clip)
    }

}
