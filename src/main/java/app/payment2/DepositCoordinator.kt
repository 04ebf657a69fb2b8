/*
 * Routes listing actions to the user, item and filter repositories, picking a single-item or batch
 * call on the `isSingle` flag. Each private `async…` helper starts a `Deferred` on the background
 * dispatcher in the scope it is given. Each public action passes one of these helpers, with the
 * caller's `ResultHandler`, to `asyncWithHandler`. The two observe methods collect the user
 * repository's flows into collectors that skip nulls. `clearSelection` runs on the application
 * scope instead of the caller's scope.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.market.model.Fee
import app.market.model.User2
import app.market.model.UserBalance
import app.scope.AppCoroutineScope
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class DepositCoordinator(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val tradeManager: UserItemsRepository,
    private val filterManager: FilterManager,
) : ListingController {

    /**
     * In single mode only the first value of `itemFeeMap` is used and the keys are ignored, so a
     * map of three fees sends just the first; an empty map makes `first()` throw
     * `NoSuchElementException` inside the deferred.
     */
    private fun asyncPriceFees(
        isSingle: Boolean,
        itemFeeMap: Map<String, Fee>,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.background) {
        if (isSingle) tradeManager.fetchPage(itemFeeMap.values.first())
        else tradeManager.fetchByQuery(itemFeeMap)
    }

    private fun asyncDepositIds(
        isSingle: Boolean,
        itemsToDepositIdsList: List<String>,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.background) {
        // `firstOrNull()` passes null to `searchItems` when the list is empty in single mode,
        // rather than throwing as the map helpers do.
        if (isSingle) tradeManager.searchItems(itemsToDepositIdsList.firstOrNull())
        else tradeManager.depositUserItems(false, itemsToDepositIdsList)
    }

    private fun asyncUserItems(scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            ListingController.FilterData(
                listOptions = filterManager.refreshHolder(FilterHolderType.USER_ITEMS),
                searchTitle = filterManager.getHolderName(FilterHolderType.USER_ITEMS),
            )
        }

    private fun asyncReplayList(
        isSingle: Boolean,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.background) {
        // Neither branch fetches anything: both read the last value already held in a flow's
        // replay cache. The single branch yields a list of zero or one `Item`; if the batch flow
        // has replayed nothing yet, the result is an empty list.
        if (isSingle) listOfNotNull(tradeManager.getCurrencyType().replayCache.lastOrNull() as Item?)
        else tradeManager.getItemsFlow().replayCache.lastOrNull() as List<*>? ?: emptyList<Item>()
    }

    private fun asyncInstantPrices(
        isSingle: Boolean,
        itemInstantPriceMap: Map<String, Long?>,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.background) {
        // The currency is fixed to USD for both branches; nothing passed in can change it.
        val type: CurrencyType = CurrencyType.USD
        if (isSingle) tradeManager.fetchByPrice(type, itemInstantPriceMap.values.first())
        else tradeManager.fetchByFiltersCurrency(type, itemInstantPriceMap)
    }

    private fun asyncFeeMap(
        isSingle: Boolean,
        itemFeeMap: Map<String, Fee>,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.background) {
        if (isSingle) tradeManager.fetchByOrder(itemFeeMap.values.first())
        else tradeManager.fetchByFilters(itemFeeMap)
    }

    override fun observeResults(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        // The collection lives in the caller's scope and stops when that scope is cancelled; null
        // balances never reach `observer`.
        scope.launch { userManager.observeUserUpdates().collect(StateUpdateCollector(observer)) }
    }

    override fun observeErrors(scope: CoroutineScope, observer: (User2) -> Unit) {
        scope.launch { userManager.observeKycState().collect(SharedUpdateCollector(observer)) }
    }

    override val query: String? get() = userManager.getAccessToken()

    override fun refresh() {
        tradeManager.getMarketItemsPriceMap()
    }

    /**
     * `::asyncUserItems` takes its scope as a parameter, so it fits the same slot the other
     * actions fill with a scope-receiver lambda.
     */
    override fun loadNextPage(scope: CoroutineScope, asyncHandler: ResultHandler) =
        scope.asyncWithHandler(
            deferredFunction = ::asyncUserItems,
            asyncHandler = asyncHandler,
        )

    override fun reset() {
        tradeManager.resume()
    }

    override fun selectItems(
        isSingle: Boolean,
        itemsToDepositIdsList: List<String>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ) = scope.asyncWithHandler(
        deferredFunction = { asyncDepositIds(isSingle, itemsToDepositIdsList, this) },
        asyncHandler = asyncHandler,
    )

    override fun toggleSelectAll(
        isSingle: Boolean,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ) = scope.asyncWithHandler(
        deferredFunction = { asyncReplayList(isSingle, this) },
        asyncHandler = asyncHandler,
    )

    override fun clearSelection() {
        // Because this runs on `applicationScope`, it is not cancelled with the caller's scope;
        // the cached items are loaded before the history, one after the other.
        applicationScope.launch(dispatchers.background) {
            tradeManager.loadCachedItems()
            tradeManager.loadHistory()
        }
    }

    override fun applyFilters(
        isSingle: Boolean,
        itemFeeMap: Map<String, Fee>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ) = scope.asyncWithHandler(
        deferredFunction = { asyncPriceFees(isSingle, itemFeeMap, this) },
        asyncHandler = asyncHandler,
    )

    override fun saveFilters(
        isSingle: Boolean,
        itemInstantPriceMap: Map<String, Long?>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ) = scope.asyncWithHandler(
        deferredFunction = { asyncInstantPrices(isSingle, itemInstantPriceMap, this) },
        asyncHandler = asyncHandler,
    )

    override fun resetFilters(
        isSingle: Boolean,
        itemFeeMap: Map<String, Fee>,
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ) = scope.asyncWithHandler(
        deferredFunction = { asyncFeeMap(isSingle, itemFeeMap, this) },
        asyncHandler = asyncHandler,
    )
}
