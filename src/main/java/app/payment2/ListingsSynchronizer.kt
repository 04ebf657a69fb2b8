/*
 * Connects the listing screen's ListingActions calls to the user, item, rate and filter
 * repositories. Load and refresh calls launch repository work on the background dispatcher, in
 * either the caller's scope or the application scope. The two launchAsync variants build a
 * deferred currency-rate or filter lookup and pass it to asyncWithHandler along with the caller's
 * handler. Observer methods launch collectors in the caller's scope and forward each emission to
 * the callback while that scope is active. No state is held beyond the injected collaborators.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.currency3.CurrencyRateManager
import app.filter.FilterManager
import app.market.model.UserBalance
import app.scope.AppCoroutineScope
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ListingsSynchronizer(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val tradeManager: UserItemsRepository,
    private val currencyConverterManager: CurrencyRateManager,
    private val filterManager: FilterManager
) : ListingActions {

    override fun launchAsync(
        scope: CoroutineScope,
        asyncHandler: AsyncHandler
    ): Job = scope.asyncWithHandler(
        asyncHandler = asyncHandler,
        deferredFunction = ::loadCurrencyAsync
    )

    /**
     * Runs in applicationScope, so the fetch is not cancelled with any screen scope, unlike
     * loadSource below.
     */
    override fun setSource(source: Source) {
        applicationScope.launch(dispatchers.background) {
            tradeManager.fetchBySource(source)
        }
    }

    override fun launchAsyncAlt(scope: CoroutineScope, asyncHandler: AsyncHandler): Job =
        scope.asyncWithHandler(
            asyncHandler = asyncHandler,
            deferredFunction = ::loadOptionsAsync
        )

    override fun observeState(
        scope: CoroutineScope,
        observer: (String, UserBalance) -> Unit
    ) {
        scope.launch {
            // For each balance emission the user id is fetched again on the background dispatcher,
            // and await suspends the collector, so updates are handled one at a time in order.
            userManager.observeUserUpdates().collect { balance ->
                // A failed lookup yields null and the update is skipped
                val userId = async(dispatchers.background) {
                    try {
                        userManager.getUser(false).id
                    } catch (e: Throwable) {
                        null
                    }
                }.await()
                // The balance emission can itself be null, so both values must be present before
                // the observer is called.
                if (userId != null && balance != null) {
                    observer(userId, balance)
                }
            }
        }
    }

    override fun observe(
        scope: CoroutineScope,
        observer: (List<Item>) -> Unit
    ) {
        scope.launch {
            tradeManager.itemsFlow.collect { observer(it as List<Item>) }
        }
    }

    override fun observeSource(scope: CoroutineScope, source: Source, observer: (List<Item>) -> Unit) {
        scope.launch {
            tradeManager.pageFlow.collect { observer(it as List<Item>) }
        }
    }

    /**
     * Same fetch as setSource, but tied to the caller's scope and cancelled with it.
     */
    override fun loadSource(scope: CoroutineScope, source: Source) {
        scope.launch(dispatchers.background) {
            tradeManager.fetchBySource(source)
        }
    }

    private fun loadCurrencyAsync(scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            currencyConverterManager.getCurrentRate()
        }

    /**
     * The holder name and the refreshed options for EXCHANGE_MARKET_ITEMS are fetched one after
     * the other and then paired into a single FilterData result.
     */
    private fun loadOptionsAsync(scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            val holderType = FilterHolderType.EXCHANGE_MARKET_ITEMS
            val filterTitle =
                filterManager.getHolderName(holderType)
            val filterOptions =
                filterManager.refreshHolder(holderType)

            ListingActions.FilterData(filterTitle, filterOptions)
        }

    /**
     * The balance refresh runs in the caller's scope, so cancelling that scope stops it.
     */
    override fun refresh(scope: CoroutineScope) {
        scope.launch(dispatchers.background) {
            userManager.refreshBalance()
        }
    }
}
