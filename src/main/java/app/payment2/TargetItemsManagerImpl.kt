/*
 * Implements WatchlistRepository by loading the user's target items and passing item actions on to
 * UserItemsRepository. loadWatchlist runs loadTargetsAsync through asyncWithHandler. On the
 * background dispatcher, loadTargetsAsync reads the USER_TARGET_ITEMS filter holder, an optional
 * profile and the matching game, fetches the targets and packs the results into a FourTuple.
 * loadWatchlistPage collects a flow of item lists and pairs each list with a newly fetched profile
 * before calling the observer.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.FourTuple
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TargetItemsManagerImpl(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val filterManager: FilterManager,
    private val tradeManager: UserItemsRepository
) : WatchlistRepository {

    companion object {
        /**
         * Every filter read in loadTargetsAsync uses this one holder, so the game id, filter
         * string and list options all come from the same holder.
         */
        private val filterType = FilterHolderType.USER_TARGET_ITEMS
    }

    private fun loadTargetsAsync(scope: CoroutineScope, limit: Long, cursor: String?): Deferred<FourTuple> =
        scope.async(dispatchers.background) {
            val gameId = filterManager.loadHolderState(filterType)
            val filterString = filterManager.getHolderName(filterType)
            val listOptions = filterManager.refreshHolder(filterType)

            // Profile lookup failures are tolerated; targets still load without it
            val profile = if (userManager.isLoggedIn()) {
                runCatching { userManager.fetchProfile() }.getOrNull()
            } else null

            val games = filterManager.getGames()
            // first throws NoSuchElementException when no game has this id, which makes the
            // deferred fail.
            val game = games.first { it.id == gameId }

            // The flag is false only when the filter string is null or empty and both maps are
            // empty. For example, an empty string with one tree-filter entry gives true.
            val areFiltersActive = !(filterString.isNullOrEmpty() && listOptions.treeFilterMap.isEmpty() &&
                    listOptions.queryFilterMap.isEmpty())

            val targets = repository.getUserTargets(gameId, CurrencyType.USD, filterString, listOptions, limit, cursor)
            // Fields are in this order: nullable profile, game title, filter flag, targets.
            FourTuple(profile, game.title, areFiltersActive, targets)
        }

    override fun loadWatchlist(scope: CoroutineScope, limit: Long, cursor: String?, asyncHandler: ResultHandler): Job =
        scope.asyncWithHandler({ loadTargetsAsync(this, limit, cursor) }, asyncHandler)

    override fun removeFromWatchlist(targetItem: Item) {
        tradeManager.selectItem(targetItem)
    }

    override fun loadWatchlistPage(scope: CoroutineScope, observer: (Pair<String?, List<Item>>) -> Unit): Job = scope.launch {
        // Each emitted list goes to TargetsCollector.emit in turn, and this job runs until the
        // flow ends or the scope is cancelled.
        tradeManager.getErrorsFlow().collect(TargetsCollector(observer))
    }

    override fun setWatchlistFlag(targetItemId: String, value: Boolean) {
        tradeManager.setSource(targetItemId)
    }

    override fun setWatchlistItemFlag(targetItem: Item, value: Boolean) {
        tradeManager.hideItem(targetItem)
    }

    private inner class TargetsCollector(private val observer: (Pair<String?, List<Item>>) -> Unit) : FlowCollector<List<Item>> {

        override suspend fun emit(value: List<Item>) {
            handleTargets(value)
        }

        suspend fun handleTargets(targets: List<Item>) {
            // The profile is fetched again for every emission. It is null when the user is logged
            // out or the fetch throws.
            val profile = withContext(dispatchers.background) {
                if (userManager.isLoggedIn()) {
                    runCatching { userManager.fetchProfile() }.getOrNull()
                } else null
            }
            observer(profile to targets)
        }
    }
}
