package app.payment2

import app.filter.FilterManager
import app.market.model.ChartPeriod
import app.market.model.ItemSalesInfoListOptions
import app.market.model.MarketSaleStatsSipsMap
import app.repository.MarketService
import app.selection.UserItemsRepository
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MarketRequestManager(
    private val dispatchers: DispatcherProvider,
    private val filterManager: FilterManager,
    private val marketService: MarketService,
    private val userItemsRepository: UserItemsRepository
) {
    private suspend fun loadItem(item: Item) =
        userItemsRepository.fetchRangeAsc(item.gameId, item.extra.itemId ?: error("Required value was null."))

    private suspend fun removeItem(itemId: String) {
        marketService.deleteItem(itemId)
    }

    private suspend fun loadAllItems() =
        filterManager.loadFilters(FilterHolderType.MARKET_ALL_ITEMS)!!

    private suspend fun loadItemsByType(type: FilterHolderType) =
        filterManager.getFilters(type)

    private suspend fun fetchLastItemSale(
        gameId: String,
        itemId: String,
        options: ItemSalesInfoListOptions
    ) = marketService.submitOrder(gameId, itemId, options.filterString)

    private suspend fun fetchMultiple(gameId: String, itemId: String) =
        marketService.confirmEmail(gameId, itemId)

    private suspend fun fetchStats(gameId: String, itemId: String) =
        marketService.changePassword(gameId, itemId)

    // Requests every chart period in parallel and waits for all of them.
    private suspend fun fetchChartsData(
        gameId: String,
        itemId: String,
        options: ItemSalesInfoListOptions
    ): Map<ChartPeriod, MarketSaleStatsSipsMap?> = coroutineScope {
        // associateWith builds the whole map eagerly, so every period's request starts before the
        // first await; awaiting inside the lambda would run them one after another. The result
        // keeps enum declaration order. If any request fails, coroutineScope cancels the rest and
        // rethrows.
        ChartPeriod.values().associateWith { period ->
            async(dispatchers.io()) {
                // A null result stays in the map under its period rather than being dropped.
                fetchChartData(gameId, itemId, period, options)
            }
        }.mapValues { (_, deferred) -> deferred.await() }
    }

    private suspend fun fetchChartData(
        gameId: String,
        itemId: String,
        period: ChartPeriod,
        options: ItemSalesInfoListOptions
    ): MarketSaleStatsSipsMap? = marketService.getOffersPage(gameId, itemId, period, options.filterValues, options.filterString)

    private suspend fun fetchItemFilters(gameId: String, itemId: String, options: ItemSalesInfoListOptions) =
        marketService.getLastItemSaleList(
            gameId,
            itemId,
            options.period,
            options.filterValues,
            options.filterString
        )
}
