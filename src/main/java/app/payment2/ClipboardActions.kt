/*
 * Implements ClipboardCommands with work started in a scope the caller passes in, so cancelling
 * that scope cancels the work too. Settings are read from the market service, and clipboard copies
 * are made, on the background dispatcher. Balance updates from the user repository are handed to
 * an observer.
 */
package app.payment2

import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.market.model.UserBalance
import app.repository.MarketService
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ClipboardActions(
    private val dispatchers: CoroutineDispatchers,
    private val clipboard: ClipboardManager,
    private val userManager: UserRepository,
    private val repository: MarketService,
) : ClipboardCommands {

    override fun launchAsync(
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ) = with(scope) { asyncWithHandler({ loadAsync() }, asyncHandler) }

    /**
     * Because this is async in the caller's scope, asyncWithHandler gets a Deferred that is
     * cancelled with that scope.
     */
    private fun CoroutineScope.loadAsync() = async(dispatchers.background) {
        repository.getSettings()
    }

    override fun observe(scope: CoroutineScope, observer: (UserBalance?) -> Unit) {
        // The collection runs until the scope is cancelled, and each emitted value reaches the
        // observer unchanged on the scope's own dispatcher.
        scope.launch { userManager.observeUserUpdates().collect { observer(it) } }
    }

    override fun copyToClipboard(
        clip: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ) = with(scope) {
        launchWithHandler({ copyClip(clip) }, launchHandler)
    }

    /**
     * The copy runs off the caller's thread, and launchWithHandler receives the Job from this
     * launch.
     */
    private fun CoroutineScope.copyClip(clip: String) = launch(dispatchers.background) {
        clipboard.copy(clip)
    }

}
