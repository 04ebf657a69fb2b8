/*
 * Groups filter and trade-item operations. startFilterUpdate and fetchMatchingFilters each run
 * background work and pair it with the caller's handler through launchWithHandler or
 * asyncWithHandler. The listing, delisting and trade-lock calls forward directly to their managers
 * on the calling thread. The filter update reads the current filter items and stored options, then
 * writes merged options back for the same holder type and game.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.filter.FilterManager
import app.selection.UserItemsRepository
import app.settings.TorreToWarningSettings
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TradeFilterLoader(
    private val dispatchers: CoroutineDispatchers,
    private val filterManager: FilterManager,
    private val tradeManager: UserItemsRepository,
    private val torreToManager: TorreToWarningSettings
) {

    fun startFilterUpdate(
        gameId: String,
        filterHolderType: FilterHolderType,
        treeFilterMap: Map<String, List<String>>,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job = scope.launchWithHandler({ launchFilterUpdate(filterHolderType, gameId, treeFilterMap, this) }, launchHandler)

    fun fetchMatchingFilters(
        gameId: String,
        filterParamsValueToMatchList: List<String>,
        scope: CoroutineScope,
        asyncHandler: AsyncHandler
    ): Job = scope.asyncWithHandler({ asyncFetchMatching(gameId, filterParamsValueToMatchList, this) }, asyncHandler)

    fun listItem(item: Item) {
        tradeManager.addItem(item)
    }

    fun delistItem(item: Item) {
        tradeManager.bumpItem(item)
    }

    fun setTradeLocked(isTradeLocked: Boolean) {
        // The lock flag maps straight onto the warning setting.
        torreToManager.setTorreToWarningEnabled(isTradeLocked)
    }

    private fun launchFilterUpdate(
        filtersHolderType: FilterHolderType,
        game: String,
        customTreeFiltersMap: Map<String, List<String>>,
        coroutineScope: CoroutineScope
    ) = coroutineScope.launch(dispatchers.background) {
        // Both reads run one after another on the background dispatcher, before applyOptions
        // writes the result.
        val filters = filterManager.getFilterItemList(filtersHolderType, game)
        val listOptions = filterManager.fetchHolderValue(filtersHolderType, game)
        filterManager.applyOptions(
            filtersHolderType,
            game,
            listOptions.copy(
                filterKeyMap = ListOptions.buildKeyMap(filters),
                treeFilterMap = listOptions.treeFilterMap + customTreeFiltersMap
            )
        )
    }

    // Keeps only the params that match the slug of some loaded filter param
    private fun asyncFetchMatching(game: String, filtersParams: List<String>, coroutineScope: CoroutineScope) = coroutineScope.async(dispatchers.background) {
        // Matching always uses the MARKET_ALL_ITEMS holder, whichever screen calls it.
        val filters = filterManager.getFilterItemList(FilterHolderType.MARKET_ALL_ITEMS, game)

        mutableListOf<String>().apply {
            // Input order and duplicates are kept, so [p, q, p] with only p a known slug yields
            // [p, p]. Each param scans every filter's params, so the cost grows with both counts.
            filtersParams.forEach { param -> if (filters.any { it.paramsList.any { it.slug == param } }) add(param) }
        }
    }
}
