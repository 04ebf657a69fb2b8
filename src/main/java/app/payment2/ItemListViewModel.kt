/*
 * Loads one page of favorite market targets and keeps watch on the lists that UserItemsRepository
 * exposes. asyncLoadItems reads the filter holder state, resolves the game and market type, and
 * queries MarketService on the IO dispatcher. It packs the profile result, game title, filter flag
 * and query result into a FourTuple. loadItemsAsync hands that deferred work to asyncWithHandler
 * along with a ResultHandler. observeItems and observeFavorites forward the repository's pageFlow
 * and countFlow emissions to callers' observers.
 */
package app.payment2

import app.coroutines.FourTuple
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.market.model.MarketType
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemListViewModel(private val userManager: UserRepository,
                        private val repository: MarketService,
                        private val filterManager: FilterManager,
                        private val tradeManager: UserItemsRepository) {

    fun hideItem(itemId: String, hidden: Boolean) {
        tradeManager.setCurrency(itemId)
    }

    /**
     * Runs on the IO dispatcher of the caller's scope; if the game is not found, the thrown
     * NoSuchElementException surfaces when the deferred is awaited.
     */
    private fun asyncLoadItems(
        filterHolderType: FilterHolderType,
        offset: Long,
        cursor: String?,
        scope: CoroutineScope,
    ) =
        scope.async(Dispatchers.IO) {
            val gameId = filterManager.loadHolderState(filterHolderType)
            val searchTitle = filterManager.getHolderName(filterHolderType)
            val listOptions = filterManager.refreshHolder(filterHolderType)
            // A failed profile fetch is swallowed, so a logged-out user and a failed fetch both
            // yield null.
            val userId =
                if (userManager.isLoggedIn())
                    try {
                        userManager.fetchProfile()
                    } catch (e: Throwable) {
                        null
                    }
                else null
            val game = filterManager.findGame(gameId)
            val gameTitle = game?.title ?: throw NoSuchElementException("Game with $gameId has not been found")
            // True when there is a search title or either filter map has entries; for example, a
            // null title with two empty maps gives false. The myFavorites entry added below does
            // not count, because this reads the original listOptions.
            val withFilters = !searchTitle.isNullOrEmpty() || listOptions.treeFilterMap.isNotEmpty() || listOptions.queryFilterMap.isNotEmpty()
            // Only MARKET_P2P_ITEMS maps to P2P, EXCHANGE_MARKET_ITEMS and MARKET_DM_ITEMS map to
            // DM, and every other holder type maps to ALL.
            val marketType = when (filterHolderType) {
                FilterHolderType.MARKET_P2P_ITEMS -> MarketType.P2P
                FilterHolderType.EXCHANGE_MARKET_ITEMS, FilterHolderType.MARKET_DM_ITEMS -> MarketType.DM
                else -> MarketType.ALL
            }
            // restrict the query to the user's favorites
            val myFavoritesFilter = listOptions.queryFilterMap.toMutableMap().apply {
                // Works on a mutable copy, so listOptions stays unchanged; an existing myFavorites
                // value is replaced.
                put("myFavorites", listOf("true"))
            }
            val favoriteListOptions = listOptions.copy(queryFilterMap = myFavoritesFilter)

            FourTuple(
                userId,
                gameTitle,
                withFilters,
                repository.getMarketTargets(
                    marketType,
                    gameId, CurrencyType.USD,
                    searchTitle,
                    favoriteListOptions,
                    offset,
                    cursor,
                )
            )
        }

    fun loadItemsAsync(
        scope: CoroutineScope,
        offset: Long,
        cursor: String?,
        filterHolderType: FilterHolderType,
        asyncHandler: ResultHandler
    ): Job =
        scope.asyncWithHandler(
            { asyncLoadItems(filterHolderType, offset, cursor, this) }, asyncHandler
        )

    fun observeItems(scope: CoroutineScope, observer: (Pair<String?, List<Item>>) -> Unit) =
        scope.launch {
            // The profile is fetched again on IO for each page emission, so the observer gets the
            // user id current at that moment, or null.
            tradeManager.pageFlow.collect { targets ->
                val userId = withContext(Dispatchers.IO) {
                    if (userManager.isLoggedIn())
                        try {
                            userManager.fetchProfile()
                        } catch (e: Throwable) {
                            null
                        }
                    else null
                }
                observer(userId to targets as List<Item>)
            }
        }

    fun observeFavorites(scope: CoroutineScope, observer: (Map<*, *>) -> Unit) =
        scope.launch {
            // Each count emission is passed straight to the observer as an untyped Map.
            tradeManager.countFlow.collect { counts ->
                observer(counts as Map<*, *>)
            }
        }

    fun addToFavorites(item: Item, favorite: Boolean) {
        tradeManager.addItem(item)
    }
}
