/*
 * Implements FilterDataSource by passing calls on to repositories for the user, the user's items
 * and the filter holders. Apart from observeFilters and getSourceName, every override hands a
 * private helper to asyncWithHandler with the caller's ResultHandler and returns the resulting
 * Job. Each helper starts an async block on dispatchers.background. The class keeps no state of
 * its own, and item lists come from the replay cache of tradeManager's items flow.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.filter.FilterManager
import app.market.model.UserBalance
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class TradingItemsRepository(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val tradeManager: UserItemsRepository,
    private val filterManager: FilterManager
) : FilterDataSource {
    /**
     * The collector is launched in the caller's scope, so cancelling that scope stops it, and null
     * user updates are dropped before they reach observer.
     */
    override fun observeFilters(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            userManager.observeUserUpdates()
                .filterNotNull()
                .collect { observer(it) }
        }
    }

    /**
     * Returns userManager's access token as it is, including null.
     */
    override fun getSourceName(): String? {
        return userManager.getAccessToken()
    }

    override fun fetchFilters(scope: CoroutineScope, handler: ResultHandler): Job {
        return scope.asyncWithHandler(::asyncCheckUsdPrices, handler)
    }

    override fun refreshFilters(scope: CoroutineScope, handler: ResultHandler): Job {
        return scope.asyncWithHandler(::asyncLoadListOptions, handler)
    }

    override fun applyFilters(
        scope: CoroutineScope,
        source: Source,
        userItemsInstantPriceMap: Map<*, *>,
        userItemsExchangePriceMap: Map<*, *>,
        handler: ResultHandler
    ): Job {
        // The lambda's receiver is the scope that asyncWithHandler supplies, and it is passed on
        // as this so the price work starts as a child of that scope.
        return scope.asyncWithHandler({
            asyncUpdatePrices(
                this,
                source,
                userItemsInstantPriceMap,
                userItemsExchangePriceMap
            )
        }, handler)
    }

    override fun clearFilters(scope: CoroutineScope, handler: ResultHandler): Job {
        return scope.asyncWithHandler(::asyncLoadItemsList, handler)
    }

    override fun loadSavedFilters(scope: CoroutineScope, handler: ResultHandler): Job {
        return scope.asyncWithHandler(::asyncRefreshTrades, handler)
    }

    override fun loadSource(
        scope: CoroutineScope,
        source: Source,
        handler: ResultHandler
    ): Job {
        return scope.asyncWithHandler({
            asyncLoadCounts(
                source,
                this
            )
        }, handler)
    }

    /**
     * Passes true and null straight to depositUserItems, and the Deferred carries whatever that
     * call returns.
     */
    private fun asyncRefreshTrades(scope: CoroutineScope): Deferred<Any?> {
        return scope.async(dispatchers.background) {
            tradeManager.depositUserItems(true, null)
        }
    }

    private fun asyncUpdatePrices(
        scope: CoroutineScope,
        source: Source,
        userItemsInstantPriceMap: Map<*, *>,
        userItemsExchangePriceMap: Map<*, *>
    ): Deferred<Any?> {
        return scope.async(dispatchers.background) {
            // These casts are unchecked because of erasure. A map whose keys or values are not
            // String and Long fails only when an entry is read, not here.
            @Suppress("UNCHECKED_CAST")
            tradeManager.fetchFiltered(
                source,
                CurrencyType.USD,
                userItemsInstantPriceMap as Map<String, Long>,
                userItemsExchangePriceMap as Map<String, Long>
            )
        }
    }

    private fun asyncLoadListOptions(scope: CoroutineScope): Deferred<FilterDataSource.FilterData> {
        return scope.async(dispatchers.background) {
            // Both lookups use the EXCHANGE_MARKET_ITEMS holder, and the holder name is stored as
            // the currency type in FilterData.
            val listOptions = filterManager.refreshHolder(FilterHolderType.EXCHANGE_MARKET_ITEMS)
            val currencyType = filterManager.getHolderName(FilterHolderType.EXCHANGE_MARKET_ITEMS)
            FilterDataSource.FilterData(listOptions, currencyType)
        }
    }

    private fun asyncLoadCounts(
        source: Source,
        scope: CoroutineScope
    ): Deferred<List<Item?>?> {
        return scope.async(dispatchers.background) {
            @Suppress("UNCHECKED_CAST")
            (if (source is Source.FavoriteItems) {
                tradeManager.getVisibleItems()
            } else {
                tradeManager.getSelectedMarketItems()
            }) as List<Item?>?
        }
    }

    private fun asyncLoadItemsList(scope: CoroutineScope): Deferred<List<Item?>?> {
        return scope.async(dispatchers.background) {
            @Suppress("UNCHECKED_CAST")
            return@async tradeManager.getItemsFlow().replayCache.lastOrNull() as List<Item?>? ?: listOf()
        }
    }

    // True when some item priced in USD is not in the market.
    private fun asyncCheckUsdPrices(scope: CoroutineScope): Deferred<Boolean?> {
        return scope.async(dispatchers.background) {
            val items = tradeManager.getItemsFlow().replayCache.lastOrNull() as List<*>?
            items?.filterIsInstance<Item>()?.any {
                it.instantPrice?.get(CurrencyType.USD) != null && !it.isInMarket
            } ?: false
        }
    }
}
