/*
 * Adapts the ItemsRepository calls to a set of injected managers and services, mostly by running a
 * single call to one of them inside a coroutine started on the caller's scope. The observer-style
 * overrides launch a collector that forwards every flow emission to the callback for as long as
 * the scope lives. Most one-shot overrides hand a block to asyncWithHandler or launchWithHandler
 * together with the caller's handler; inside the block, a child async or launch picks the
 * dispatcher for that call. A few overrides are plain synchronous pass-throughs. The class holds
 * no mutable state of its own, only its constructor collaborators.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.currency3.CurrencyRateManager
import app.filter.FilterManager
import app.locale.Language2
import app.market.model.ItemSalesInfoListOptions
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import deeplink.DeepLinkManager
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.clipboard.ClipboardManager
import app.language.LanguageManager
import app.market.model.ChartPeriod
import app.market.model.MarketSaleStatsSipsMap
import kotlinx.coroutines.coroutineScope

/**
 * Every collaborator is private, so outside code reaches them only through the companion accessors
 * at the bottom.
 */
class MarketRequestManager(
    private val dispatchers: CoroutineDispatchers,
    private val clipboard: ClipboardManager,
    private val languageManager: LanguageManager,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val tradeManager: UserItemsRepository,
    private val filterManager: FilterManager,
    private val currencyConverterManager: CurrencyRateManager,
    private val deepLinkManager: DeepLinkManager,
) : ItemsRepository {

    /**
     * The Job from launch is not returned, so collection stops only when the caller's scope is
     * cancelled. Each emission, including null, is passed to the observer.
     */
    override fun refreshItems(scope: CoroutineScope, observer: (User?) -> Unit) {
        scope.launch {
            userManager.observeUserUpdates().collect { observer(it) }
        }
    }

    override fun refreshFilters(scope: CoroutineScope, observer: (KycState) -> Unit) {
        scope.launch {
            userManager.observeKycState().collect { observer(it) }
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns whatever language the manager holds at
     * that moment.
     */
    override fun getItemCache(): Language2 {
        return languageManager.language
    }

    /**
     * The copy runs in a child launch on the background dispatcher, created from the block's
     * receiver scope. The returned Job comes from launchWithHandler.
     */
    override fun fetchItemDetails(clip: String, scope: CoroutineScope, launchHandler: UnitCallbacks): Job {
        return scope.launchWithHandler({
            launch(dispatchers.background) {
                clipboard.copy(clip)
            }
        }, launchHandler)
    }

    override fun refreshOffers(scope: CoroutineScope, observer: (BigDecimal) -> Unit) {
        scope.launch {
            currencyConverterManager.getRateFlow().collect { observer(it) }
        }
    }

    /**
     * The Deferred created on the network dispatcher is what asyncWithHandler pairs with
     * asyncHandler, so the handler deals with the loadUser result.
     */
    override fun fetchItemPrice(userId: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.network) {
                userManager.loadUser(userId)
            }
        }, asyncHandler)
    }

    override fun refreshHistory(scope: CoroutineScope, observer: (Event<Boolean>?) -> Unit) {
        scope.launch {
            userManager.observeLoginState().collect { observer(it) }
        }
    }

    override fun buyItem(
        gameId: String,
        title: String,
        listOptions: ItemSalesInfoListOptions,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job {
        return scope.asyncWithHandler({
            // This call runs on the background dispatcher, while the similar sellItem and placeBid
            // calls use the network dispatcher.
            async(dispatchers.background) {
                userManager.buyItem(gameId, title, listOptions)
            }
        }, asyncHandler)
    }

    override fun sellItem(
        gameId: String,
        title: String,
        itemSalesInfoListOptions: ItemSalesInfoListOptions,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job {
        return scope.asyncWithHandler({
            async(dispatchers.network) {
                userManager.sellItem(gameId, title, itemSalesInfoListOptions)
            }
        }, asyncHandler)
    }

    /**
     * No coroutine is started here, so any suspension or blocking inside tradeManager happens on
     * the caller's thread.
     */
    override fun addFavorite(item: Item) {
        tradeManager.addItem(item)
    }

    override fun removeFavorite(item: Item) {
        tradeManager.removeItem(item)
    }

    override fun searchItems(gameId: String, title: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.network) {
                filterManager.searchItems(gameId, title)
            }
        }, asyncHandler)
    }

    override fun loadItemHistory(item: Item, scope: CoroutineScope, launchHandler: UnitCallbacks): Job {
        return scope.launchWithHandler({
            // This launch passes no dispatcher, so it inherits the context of the block's receiver
            // scope instead of switching threads like its siblings.
            launch {
                filterManager.openGameItemPage(item)
            }
        }, launchHandler)
    }

    override fun placeBid(gameId: String, title: String, listOptions: ItemSalesInfoListOptions, scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.network) {
                userManager.placeBid(gameId, title, listOptions)
            }
        }, asyncHandler)
    }

    /**
     * The Job from launchWithHandler is dropped, so this load cannot be cancelled separately from
     * its scope.
     */
    override fun loadItemList(scope: CoroutineScope, gameId: String, listOptions: ListOptions, launchHandler: UnitCallbacks) {
        scope.launchWithHandler({
            launch(dispatchers.background) {
                filterManager.refreshListing3(gameId, listOptions)
            }
        }, launchHandler)
    }

    override fun loadFavorites(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.background) {
                userManager.getMarketCapUsd()
            }
        }, asyncHandler)
    }

    /**
     * Synchronous lookup; no scope or handler is involved.
     */
    override fun getFilterTitle(holderType: FilterHolderType): String {
        return filterManager.getFilterTitle(holderType)
    }

    override fun loadItemsByCategory(gameId: String, title: String, scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.network) {
                userManager.loadItemsByCategory(gameId, title)
            }
        }, asyncHandler)
    }

    override fun loadItemById(linkId: String, scope: CoroutineScope, launchHandler: UnitCallbacks): Job {
        return scope.launchWithHandler({
            launch(dispatchers.network) {
                userManager.loadLink(linkId)
            }
        }, launchHandler)
    }

    override fun checkItemAvailability(scope: CoroutineScope, item: Item, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.network) {
                userManager.getTonUsdRateFlow(item)
            }
        }, asyncHandler)
    }

    override fun checkItemLimit(scope: CoroutineScope, item: Item, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.network) {
                currencyConverterManager.getRatesFlow(item)
            }
        }, asyncHandler)
    }

    override fun applyFilter(scope: CoroutineScope, holderType: FilterHolderType, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            // Uses the global Dispatchers.Default rather than the injected dispatchers, so
            // substituting CoroutineDispatchers does not change where this block runs.
            async(Dispatchers.Default) {
                deepLinkManager.getETHtoTONRateFlow(holderType)
            }
        }, asyncHandler)
    }

    override fun createOffer(item: Item, scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.network) {
                repository.reportItem(item)
            }
        }, asyncHandler)
    }

    /**
     * Like loadItemList, this returns Unit, so the launched work is tied only to the caller's
     * scope.
     */
    override fun reportItem(scope: CoroutineScope, gameId: String, query: String, launchHandler: UnitCallbacks) {
       scope.launchWithHandler({
           launch(dispatchers.background) {
               userManager.getCurrentUserActivitySetFlow(gameId, query)
           }
       }, launchHandler)
    }

    override fun cancelOffer(item: Item, scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.background) {
                deepLinkManager.findListOptionsByItem(item)
            }
        }, asyncHandler)
    }

    override fun loadSuggestions(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            async(dispatchers.background) {
                filterManager.getSuggestions()
            }
        }, asyncHandler)
    }

    /**
     * Reads the current MARKET_ALL_ITEMS options for the game, then stores a fresh ListOptions
     * under filterId that keeps only orderBy and orderDir. For example, if the current options
     * sort by price in descending order, the stored options keep that sort, and every other field
     * takes whatever the two-argument constructor gives.
     */
    suspend fun asd(gameId: String, filterId: String) {
        val currentListOptions: ListOptions =
            filterManager.getListOptions(
                FilterHolderType.MARKET_ALL_ITEMS,
                gameId
            )

        filterManager.setListOptions(
            FilterHolderType.MARKET_ALL_ITEMS, gameId, filterId, ListOptions(
                currentListOptions.orderBy, currentListOptions.orderDir
            )
        )
    }

    /**
     * A null extra.itemId makes error throw IllegalStateException before tradeManager is called.
     */
    private suspend fun loadItem(item: Item) =
        tradeManager.fetchRangeAsc(item.gameId, item.extra.itemId ?: error("Required value was null."))

    /**
     * The offer returned by getOfferByLinkId is discarded; only the call's side effects and any
     * thrown exception remain.
     */
    private suspend fun removeItem(itemId: String) {
        repository.getOfferByLinkId(itemId)
    }

    /**
     * The !! turns a null result from loadFilters into a NullPointerException for the caller.
     */
    private suspend fun loadAllItems() =
        filterManager.loadFilters(FilterHolderType.MARKET_ALL_ITEMS)!!

    private suspend fun loadItemsByType(type: FilterHolderType) =
        filterManager.getFilters(type)

    /**
     * Only options.filterString is forwarded; the other fields of options are ignored here.
     */
    private suspend fun fetchLastItemSale(
        gameId: String,
        itemId: String,
        options: ItemSalesInfoListOptions
    ) = repository.submitOrder(gameId, itemId, options.filterString)

    private suspend fun fetchMultiple(gameId: String, itemId: String) =
        repository.getItemMarketDepthFilters(gameId, itemId)

    private suspend fun fetchStats(gameId: String, itemId: String) =
        repository.getItemLastSalesFilters(gameId, itemId)

    // Requests every chart period in parallel and waits for all of them.
    private suspend fun fetchChartsData(
        gameId: String,
        itemId: String,
        options: ItemSalesInfoListOptions
    ): Map<ChartPeriod, MarketSaleStatsSipsMap?> = coroutineScope {
        // Because this runs in coroutineScope, a failure in any period cancels the requests still
        // running and rethrows. For example, with three periods, three network requests start at
        // once; the awaits then run in enum order, so the total time is roughly that of the
        // slowest request.
        ChartPeriod.values().associateWith { period ->
            async(dispatchers.network) {
                // A null result is kept as that period's map value; mapValues does not drop keys,
                // so every period appears in the returned map.
                fetchChartData(gameId, itemId, period, options)
            }
        }.mapValues { (_, deferred) -> deferred.await() }
    }

    /**
     * Passes the chart period explicitly along with both the filter values and the filter string
     * from options.
     */
    private suspend fun fetchChartData(
        gameId: String,
        itemId: String,
        period: ChartPeriod,
        options: ItemSalesInfoListOptions
    ): MarketSaleStatsSipsMap? = repository.getOffersPage(gameId, itemId, period, options.filterValues, options.filterString)

    /**
     * Unlike fetchChartData, the period here comes from options.period rather than from a
     * parameter.
     */
    private suspend fun fetchItemFilters(gameId: String, itemId: String, options: ItemSalesInfoListOptions) =
        repository.getLastItemSaleList(
            gameId,
            itemId,
            options.period,
            options.filterValues,
            options.filterString
        )

    /**
     * These accessors expose the private constructor collaborators to any code that holds an
     * instance of this class.
     */
    companion object {
        fun getClipboard(manager: MarketRequestManager) = manager.clipboard
        fun getRepository(manager: MarketRequestManager) = manager.repository
        fun getTradeManager(manager: MarketRequestManager) = manager.tradeManager
        fun getFilterManager(manager: MarketRequestManager) = manager.filterManager
        fun getDeepLinkManager(manager: MarketRequestManager) = manager.deepLinkManager
    }
}
