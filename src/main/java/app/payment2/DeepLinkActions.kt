/*
 * Runs two background actions inside a scope the caller owns: handing a URL string to the
 * deep-link manager, and applying list options to the market all-items filter holder for one game.
 * Each public method passes a job-building lambda and the caller's UnitCallbacks to
 * launchWithHandler. The private extension that lambda calls starts the work on
 * Dispatchers.Default in that scope.
 */
package app.payment2

import android.net.Uri
import app.coroutines.UnitCallbacks
import app.filter.FilterManager
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import deeplink.DeepLinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeepLinkActions(
    private val filterManager: FilterManager,
    private val deepLinkManager: DeepLinkManager
) {

    fun openDeepLink(
        scope: CoroutineScope,
        url: String,
        launchHandler: UnitCallbacks
    ) {
        scope.launchWithHandler(
            jobFunction = { launchOpenUrl(url) },
            launchHandler = launchHandler
        )
    }

    private fun CoroutineScope.launchOpenUrl(url: String) = launch(Dispatchers.Default) {
        // Uri.parse does not validate its input, so a malformed string still reaches the deep-link
        // manager.
        deepLinkManager.handle(Uri.parse(url))
    }

    fun applyFilters(
        scope: CoroutineScope,
        gameId: String,
        listOptions: ListOptions,
        launchHandler: UnitCallbacks
    ) {
        scope.launchWithHandler(
            jobFunction = { launchApplyFilter(gameId, listOptions) },
            launchHandler = launchHandler
        )
    }

    private fun CoroutineScope.launchApplyFilter(
        gameId: String,
        listOptions: ListOptions
    ): Job = launch(Dispatchers.Default) {
        // The holder type is fixed, so callers choose only the game and the options.
        filterManager.applyOptions(
            type = FilterHolderType.MARKET_ALL_ITEMS,
            gameId = gameId,
            options = listOptions
        )
    }
}
