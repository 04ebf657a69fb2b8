/*
 * Implements InventoryRepository by forwarding each call to the user, market, item-selection,
 * clipboard or language services it is given. Most public methods pass a private factory, the
 * caller's scope and a handler to CoroutineLaunchers.asyncWithHandler or launchWithHandler, and
 * the factory starts a Deferred or Job in the scope it receives, on the network or background
 * dispatcher. The class keeps no state of its own, so calls may come in any order. Results reach
 * callers through the handlers, except in refreshInventory, which streams balances to an observer,
 * and getInventoryCache, which returns at once.
 */
package app.payment2

import app.market.model.AppraiseTargetsDetails

import app.language.LanguageManager
import app.clipboard.ClipboardManager
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.locale.Language2
import app.market.model.ChartPeriod
import app.market.model.ItemSalesInfoListOptions
import app.market.model.UserBalance
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.CoroutineLaunchers
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TradeActionsImpl(
    private val dispatchers: CoroutineDispatchers,
    private val clipboard: ClipboardManager,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val tradeManager: UserItemsRepository,
    private val languageManager: LanguageManager
) : InventoryRepository {

    /**
     * The collection runs inside the caller's scope for as long as the flow keeps emitting and the
     * scope stays active. Null emissions are dropped by the let call, so the observer only ever
     * sees real balances.
     */
    override fun refreshInventory(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            userManager.observeUserUpdates().collect { balance ->

                balance?.let(observer)
            }
        }
    }

    /**
     * The list arrives as List<*> and is cast to List<Target> without checking its elements. It
     * then reaches selectItems with a false flag.
     */
    override fun syncInventory(
        targetList: List<*>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope,
        asyncBlock = { asyncFetchTargets(targetList as List<Target>, it) },
        asyncHandler
    )

    /**
     * Reads the current language synchronously, with no coroutine or handler involved.
     */
    override fun getInventoryCache(): Language2 {
        return languageManager.language
    }

    /**
     * Only a Job comes back, so the handler learns that the copy finished, not any value.
     */
    override fun fetchInventoryItem(
        clip: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job = CoroutineLaunchers.launchWithHandler(
        scope,
        blockProvider = { launchCopyToClipboard(clip, it) },
        launchHandler
    )

    override fun removeInventoryItems(
        targetList: List<*>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope,
        asyncBlock = { asyncProcessTargets(targetList as List<Target>, it) },
        asyncHandler
    )

    override fun loadInventoryStats(
        scope: CoroutineScope,
        target: Target,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope,
        asyncBlock = { asyncLoadTargetOffers(target, it) },
        asyncHandler
    )

    override fun loadInventoryPage(
        gameId: String,
        title: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope,
        asyncBlock = { asyncLoadCurrencyPrice(gameId, title, it) },
        asyncHandler
    )

    override fun transferInventory(
        gameId: String,
        title: String,
        itemSalesInfoListOptions: ItemSalesInfoListOptions,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope,
        asyncBlock = { asyncLoadSalesByType(gameId, title, itemSalesInfoListOptions, it) },
        asyncHandler
    )

    override fun withdrawInventory(
        gameId: String,
        title: String,
        itemSalesInfoListOptions: ItemSalesInfoListOptions,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope,
        asyncBlock = { asyncLoadItemSales(gameId, title, itemSalesInfoListOptions, it) },
        asyncHandler
    )

    override fun loadInventoryHistory(
        gameId: String,
        title: String,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
        scope,
        asyncBlock = { asyncLoadGameOffers(gameId, title, it) },
        asyncHandler
    )

    private fun asyncLoadItemSales(
        gameId: String,
        title: String,
        options: ItemSalesInfoListOptions,
        scope: CoroutineScope
    ) = scope.async(dispatchers.network) {
        // Null filter values and a null filter string become empty ones before the request. The
        // two trailing numeric arguments are fixed, whatever the options hold.
        repository.getLastItemSaleList(
            gameId,
            title,
            options.period,
            options.filterValues.orEmpty(),
            options.filterString.orEmpty(),
            20L,
            0L
        )
    }

    /**
     * Only one title is sent, and the first value of the returned map is taken as its details. The
     * cast throws ClassCastException if the service returns another type, and first throws
     * NoSuchElementException if the map is empty. Either exception surfaces through the Deferred.
     */
    private fun asyncLoadCurrencyPrice(
        gameId: String,
        title: String,
        scope: CoroutineScope
    ) = scope.async(dispatchers.background) {
        (repository.appraiseTargets(
            gameId,
            listOf(title),
            CurrencyType.USD
        ) as AppraiseTargetsDetails).targetDetailsMap.values.first()
    }

    private fun asyncLoadTargetOffers(
        target: Target,
        scope: CoroutineScope
    ) = scope.async(dispatchers.background) {
        // Runs on the background dispatcher for the single target passed in.
        repository.targetTimeLimits(target)
    }

    private fun launchCopyToClipboard(clip: String, scope: CoroutineScope): Job =
        scope.launch(dispatchers.background) {
            clipboard.copy(clip)
        }

    private fun asyncProcessTargets(
        targetList: List<Target>,
        scope: CoroutineScope
    ) = scope.async(dispatchers.background) {
        // This backs removeInventoryItems, yet it only hands the list to fetchByIds.
        tradeManager.fetchByIds(targetList)
    }

    private fun asyncFetchTargets(
        targetList: List<Target>,
        scope: CoroutineScope
    ) = scope.async(dispatchers.background) {
        // The false flag is passed unchanged to selectItems.
        tradeManager.selectItems(targetList, false)
    }

    private fun asyncLoadGameOffers(
        gameId: String,
        title: String,
        scope: CoroutineScope
    ) = scope.async(dispatchers.network) {
        // Fetches the filters for the item's last sales, identified by game id and title.
        repository.getItemLastSalesFilters(gameId, title)
    }

    /**
     * The outer coroutine runs on the network dispatcher, while each per-period request runs on
     * the background dispatcher. Every request is started before the first await, so they overlap.
     * If any request fails, its await rethrows, and structured concurrency cancels the sibling
     * requests and the outer Deferred.
     */
    private fun asyncLoadSalesByType(
        gameId: String,
        title: String,
        options: ItemSalesInfoListOptions,
        scope: CoroutineScope
    ) = scope.async(dispatchers.network) {
        // One parallel request per chart period, results kept in period order
        ChartPeriod.values().associateWith { chartPeriod ->
            async(dispatchers.background) {
                // Each period gets the same game, title and filters, with nulls replaced by empty
                // values, so the responses differ only by chartPeriod.
                repository.getOffersPage(
                    gameId,
                    title,
                    chartPeriod,
                    options.filterValues.orEmpty(),
                    options.filterString.orEmpty()
                )
            }
        }
            .mapValues { it.value.await() }
    }
}
