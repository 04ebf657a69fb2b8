/*
 * Adapts a user-items repository, a filter manager and a market service into listing operations
 * that report results through caller-supplied callbacks. Three streams from the items repository
 * (item lists, the hidden map and the price map) are each collected in a coroutine launched in the
 * caller's scope. Each stream goes through a small collector class that hands every emission to
 * the observer. Page loads run on the background dispatcher: they read the filter holder's state,
 * name and options, query the market service, and return the profile name, game title, a filter
 * flag and the result as a FourTuple.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.FourTuple
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.CoroutineLaunchers
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class MarketFilterSource(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val filterManager: FilterManager,
    private val tradeManager: UserItemsRepository
) : ListingRepository {

    /**
     * Pairs each emitted item list with the profile name looked up at emission time, so a login or
     * logout between emissions shows up in the next pair.
     */
    private inner class ItemsFlowCollector(
        private val observer: (Pair<String?, List<Item>>) -> Unit
    ) : FlowCollector<List<Item>> {
        suspend fun collectGames(games: List<Item>) {
            val userName = withContext(dispatchers.background) {
                // A logged-out user gets a null name, and so does a profile fetch that throws; the
                // exception is swallowed, so item collection keeps running.
                if (userManager.isLoggedIn()) {
                    try {
                        userManager.fetchProfile()
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    null
                }
            }
            observer(userName to games)
        }

        override suspend fun emit(value: List<Item>) {
            collectGames(value)
        }
    }

    /**
     * Forwards each price map unchanged; FilterMapCollector below does the same for the
     * hidden-item map.
     */
    private inner class PriceMapCollector(
        private val observer: (Map<*, *>) -> Unit
    ) : FlowCollector<Map<*, *>> {
        suspend fun collectPrices(prices: Map<*, *>) {
            observer(prices)
        }

        override suspend fun emit(value: Map<*, *>) {
            collectPrices(value)
        }
    }

    private inner class FilterMapCollector(
        private val observer: (Map<*, *>) -> Unit
    ) : FlowCollector<Map<*, *>> {
        suspend fun collectFilters(filters: Map<*, *>) {
            observer(filters)
        }

        override suspend fun emit(value: Map<*, *>) {
            collectFilters(value)
        }
    }

    /**
     * Any exception thrown inside fails the returned Deferred, except one from the profile fetch,
     * which becomes a null name.
     */
    private fun asyncFilterLoad(
        filterTabTag: FilterHolderType,
        cursors: Long,
        cursor: String?,
        scope: CoroutineScope
    ): Deferred<FourTuple> {
        val dispatcher = dispatchers.background
        return scope.async(dispatcher) {
            val gameId = filterManager.loadHolderState(filterTabTag)
            val keyValue = filterManager.getHolderName(filterTabTag)
            val options = filterManager.refreshHolder(filterTabTag)
            val userName = if (userManager.isLoggedIn()) {
                try {
                    userManager.fetchProfile()
                } catch (e: Throwable) {
                    null
                }
            } else {
                null
            }
            val games = filterManager.getGames()
            // first throws NoSuchElementException when no game matches the id from the holder
            // state, and that fails the Deferred.
            val game = games.first { it.id == gameId }
            val title = game.title
            // true when a filter key or any filter map is set
            val includeFilter = (keyValue?.isNotEmpty() ?: false) ||
                options.treeFilterMap.isNotEmpty() ||
                options.queryFilterMap.isNotEmpty()
            // Holder state, name and options are fetched from the filter manager again here, so
            // the query uses whatever the manager returns at this moment; prices are always
            // requested in USD.
            val result = repository.getUserItems(
                filterManager.loadHolderState(filterTabTag), CurrencyType.USD,
                filterManager.getHolderName(filterTabTag),
                filterManager.refreshHolder(filterTabTag), cursors, cursor
            )
            FourTuple(userName, title, includeFilter, result)
        }
    }

    override fun loadListings(
        scope: CoroutineScope,
        observer: (Pair<String?, List<Item>>) -> Unit
    ): Job {
        // collect suspends until itemsFlow completes, so the returned Job stays active until then;
        // cancelling it stops the observer's updates.
        return scope.launch {
            tradeManager.itemsFlow.collect(ItemsFlowCollector(observer))
        }
    }

    override fun setListingFlag(item: Item, value: Boolean) {
        tradeManager.setSelected(item, value)
    }

    override fun setListingHidden(itemId: String, enabled: Boolean) {
        // Passes the item id and flag straight to deselectUserItem.
        tradeManager.deselectUserItem(itemId, enabled)
    }

    override fun setListingVisible(visible: Boolean) {
        tradeManager.setLoading(visible)
    }

    override fun loadListingPage(
        scope: CoroutineScope,
        cursors: Long,
        cursor: String?,
        filterTabTag: FilterHolderType,
        asyncHandler: ResultHandler
    ): Job {
        // The lambda's parameter is the scope in which the async filter load is started.
        return CoroutineLaunchers.asyncWithHandler(
            scope,
            { asyncFilterLoad(filterTabTag, cursors, cursor, it) },
            asyncHandler
        )
    }

    override fun loadListingOptions(scope: CoroutineScope, observer: (Map<*, *>) -> Unit): Job {
        // As with loadListings, cancelling the returned Job stops forwarding hidden-map updates.
        return scope.launch {
            tradeManager.hiddenFlow.collect(FilterMapCollector(observer))
        }
    }

    override fun loadListingSummary(scope: CoroutineScope, observer: (Map<*, *>) -> Unit): Job {
        return scope.launch {
            tradeManager.marketItemsPriceMap.collect(PriceMapCollector(observer))
        }
    }
}
