/*
 * Groups market-screen operations that each run in a scope the caller owns: loading the default
 * game for a filter holder, watching the user's KYC state, copying text to the clipboard and
 * setting the notifications flag. Loading goes through asyncWithHandler with a ResultHandler,
 * while the copy and flag updates go through launchWithHandler with UnitCallbacks. Those three
 * start their work on dispatchers.background. Observation instead launches directly in the
 * caller's scope and returns that Job, so cancelling the Job or the scope stops collection.
 */
package app.payment2

import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.filter.FilterManager
import app.market.model.User2
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MarketActions(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val filterManager: FilterManager,
    private val clipboardManager: ClipboardManager
) {

    fun loadFilterHolder(
        scope: CoroutineScope,
        filterHolderType: FilterHolderType,
        asyncHandler: ResultHandler
    ) = scope.asyncWithHandler(
        deferredFunction = { launchLoadFilterHolder(filterHolderType) },
        asyncHandler = asyncHandler
    )

    private fun CoroutineScope.launchLoadFilterHolder(
        filterHolderType: FilterHolderType
    ) =
        async(dispatchers.background) {
            filterManager.findDefaultGame(filterHolderType)
        }

    fun observeEvents(
        scope: CoroutineScope,
        observer: (User2) -> Unit
    ) = scope.launch {
        // Null emissions are skipped, so the observer only ever receives non-null users, on the
        // caller scope's own dispatcher.
        userManager.observeKycState().collect { user ->
            user?.let(observer)
        }
    }

    fun copyToClipboard(
        clip: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ) = scope.launchWithHandler(
        jobFunction = { launchCopyToClipboard(clip) },
        launchHandler = launchHandler
    )

    private fun CoroutineScope.launchCopyToClipboard(clip: String) =
        launch(dispatchers.background) {
            clipboardManager.copy(clip)
        }

    fun updateUserFlag(
        scope: CoroutineScope,
        enabled: Boolean,
        launchHandler: UnitCallbacks
    ) = scope.launchWithHandler(
        jobFunction = { launchUpdateUserFlag(enabled) },
        launchHandler = launchHandler
    )

    private fun CoroutineScope.launchUpdateUserFlag(enabled: Boolean) =
        launch(dispatchers.background) {
            userManager.setNotificationsEnabled(enabled)
        }
}
