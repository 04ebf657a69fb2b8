/*
 * Builds market listing queries from a filter holder's state and relays the item-selection, count
 * and page streams of a user-items repository. saveFilter starts an async background job that
 * reads the holder's game, search title and list options, looks up the profile when a user is
 * logged in, and asks the market service for targets of the market type tied to the holder. The
 * bundled result goes to the supplied handler. loadFilters and clearFilters each start a coroutine
 * in the caller's scope that passes every flow emission to an observer, with pages paired with the
 * current profile.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.FourTuple
import app.coroutines.ResultHandler
import app.currency4.SplitPrice
import app.filter.FilterManager
import app.market.model.MarketType
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.CoroutineLaunchers
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TradeItemsRepositoryImpl(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val filterManager: FilterManager,
    private val tradeManager: UserItemsRepository,
) : FilterRepository {

    override fun setFilterEnabled(itemId: String, enabled: Boolean) {
        tradeManager.selectItemId(itemId)
    }

    override fun saveFilter(
        scope: CoroutineScope,
        limit: Long,
        cursor: String?,
        filterHolderType: FilterHolderType,
        asyncHandler: ResultHandler,
    ): Job {
        // The launcher hands its own scope to the lambda as `it`, so fetchGameAsync's deferred
        // runs in that scope.
        return CoroutineLaunchers.asyncWithHandler(scope, { fetchGameAsync(filterHolderType, limit, cursor, it) }, asyncHandler)
    }

    private fun fetchGameAsync(
        filterHolderType: FilterHolderType,
        limit: Long,
        cursor: String?,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.background) {
        val gameId = filterManager.loadHolderState(filterHolderType)
        val searchTitle = filterManager.getHolderName(filterHolderType)
        val listOptions = filterManager.refreshHolder(filterHolderType)
        // A profile fetch that throws is turned into null, so a missing profile never fails the
        // whole query.
        val targetRef = if (!userManager.isLoggedIn()) {
            null
        } else {
            try {
                userManager.fetchProfile()
            } catch (th: Throwable) {
                null
            }
        }
        // An unknown game id does throw, which fails the deferred and reaches asyncHandler as an
        // error.
        val name = (filterManager.findGame(gameId)?.title
            ?: throw NoSuchElementException("Game with $gameId has not been found"))
        // True if any one source is set: a blank title with both maps empty gives false, while a
        // single query filter gives true.
        val hasFilters = !searchTitle.isNullOrEmpty() || listOptions.queryFilterMap.isNotEmpty()
                || listOptions.treeFilterMap.isNotEmpty()
        val marketTypeFor = when (filterHolderType) {
            FilterHolderType.MARKET_P2P_ITEMS -> MarketType.P2P
            FilterHolderType.MARKET_DM_ITEMS,
            FilterHolderType.EXCHANGE_MARKET_ITEMS -> MarketType.DM
            else -> MarketType.ALL
        }
        // The tuple order is profile, game title, hasFilters, then targets.
        FourTuple(
            targetRef,
            name,
            hasFilters,
            repository.getMarketTargets(
                marketTypeFor,
                filterManager.loadHolderState(filterHolderType),
                CurrencyType.USD,
                filterManager.getHolderName(filterHolderType),
                filterManager.refreshHolder(filterHolderType),
                limit,
                cursor
            )
        )
    }

    override fun loadFilters(scope: CoroutineScope, observer: (Map<CurrencyType, SplitPrice>) -> Unit): Job {
        return scope.launch {
            // Runs until the flow completes or the scope is cancelled.
            tradeManager.countFlow.collect { counts ->
                observer(counts as Map<CurrencyType, SplitPrice>)
            }
        }
    }

    override fun clearFilters(scope: CoroutineScope, observer: (Pair<String?, List<Item>>) -> Unit): Job {
        return scope.launch {
            tradeManager.pageFlow.collect { items ->
                val target = withContext(dispatchers.background) {
                    if (!userManager.isLoggedIn()) {
                        null
                    } else {
                        try {
                            userManager.fetchProfile()
                        } catch (th: Throwable) {
                            null
                        }
                    }
                }
                // `as` binds tighter than `to`, so only the items are cast.
                observer(target to items as List<Item>)
            }
        }
    }

    override fun setItemFlag(item: Item, setReset: Boolean) {
        tradeManager.bumpItem(item)
    }

}
