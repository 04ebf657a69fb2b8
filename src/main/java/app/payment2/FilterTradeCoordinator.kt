/*
 * Runs one-shot background loads and long-lived flow observers inside a coroutine scope that the
 * caller supplies. Each load method passes a block that builds a Deferred to
 * CoroutineLaunchers.asyncWithHandler, together with the caller's ResultHandler. The private
 * helpers behind those blocks call a manager on the background dispatcher. Each observe method
 * launches a collector in the given scope and passes every emission to a callback. Only
 * observeGamesForFilter returns its Job, so the other three collectors end only when their scope
 * is cancelled.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.currency3.CurrencyRateManager
import app.filter.FilterManager
import app.market.model.UserBalance
import app.selection.UserItemsRepository
import app.user.UserRepository
import app.util.CoroutineLaunchers
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Coordinates filter game loading and trading data observation.
 */
class FilterTradeCoordinator(
    private val dispatchers: CoroutineDispatchers,
    private val tradeManager: UserItemsRepository,
    private val userManager: UserRepository,
    private val filterManager: FilterManager,
    private val currencyConverterManager: CurrencyRateManager,
) {

    fun launchFilterLoad(
        scope: CoroutineScope,
        filterHolderType: FilterHolderType,
        asyncHandler: ResultHandler,
    ): Job {
        return CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncBlock = { asyncScope -> loadFilterAsync(filterHolderType, asyncScope) },
            asyncHandler = asyncHandler,
        )
    }

    fun launchCurrencyRatesLoad(
        scope: CoroutineScope,
        asyncHandler: ResultHandler,
    ): Job {
        return CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncBlock = { asyncScope -> loadCurrencyRatesAsync(asyncScope) },
            asyncHandler = asyncHandler,
        )
    }

    fun observeGamesForFilter(
        scope: CoroutineScope,
        filterHolderType: FilterHolderType,
        observer: (Game) -> Unit,
    ): Job {
        return scope.launch {
            filterManager.observeHolder(filterHolderType).collect { holderUpdate ->
                if (!holderUpdate.wasGameChanged) return@collect
                // The game is read again from filterManager instead of being taken from the
                // update, and a null default is skipped, so the observer never receives null.
                filterManager.findDefaultGame(filterHolderType)?.let(observer)
            }
        }
    }

    fun observeFilterHolders(
        scope: CoroutineScope,
        observer: (List<Item>) -> Unit,
    ) {
        scope.launch {
            // This collector reads pageFlow, while observeTradeLists reads itemsFlow, and each
            // emission is cast to List<Item> before it is delivered.
            tradeManager.pageFlow.collect { observer(it as List<Item>) }
        }
    }

    fun observeTradeLists(
        scope: CoroutineScope,
        observer: (List<Item>) -> Unit,
    ) {
        scope.launch {
            tradeManager.itemsFlow.collect { observer(it as List<Item>) }
        }
    }

    fun observeUserUpdates(
        scope: CoroutineScope,
        observer: (UserBalance?) -> Unit,
    ) {
        scope.launch {
            userManager.observeUserUpdates().collect { observer(it) }
        }
    }

    private fun loadFilterAsync(
        filterHolderType: FilterHolderType,
        scope: CoroutineScope,
    ) = scope.async(dispatchers.background) {
        // The lookup can return null when there is no default game, and that value is what the
        // async block yields.
        filterManager.findDefaultGame(filterHolderType)
    }

    private fun loadCurrencyRatesAsync(scope: CoroutineScope) = scope.async(dispatchers.background) {
        currencyConverterManager.getCurrentRate()
    }
}
