/*
 * Adapts user, currency-rate, language and market sources to the BalanceRepository callbacks, and
 * loads history pages. Each observe method launches a coroutine in the caller's scope, so delivery
 * to the observer stops when that scope is cancelled. History requests are wrapped by
 * asyncWithHandler, which runs fetchHistoryAsync in the same scope and hands its deferred result
 * to the given ResultHandler.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.currency3.CurrencyRateManager
import app.currency4.ConvertibleCurrency
import app.language.LanguageManager
import app.locale.Language2
import app.market.model.User2
import app.market.model.UserBalance
import app.repository.MarketService
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.HistoryOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.market.model.CountedList

class HistoryFeedRepository(
    private val dispatchers: CoroutineDispatchers,
    private val languageManager: LanguageManager,
    private val repository: MarketService,
    private val userManager: UserRepository,
    private val currencyConverterManager: CurrencyRateManager
) : BalanceRepository {

    /**
     * combine only calls the observer once both the non-null user flow and the rate flow have
     * emitted. After that it calls it again with the latest pair whenever either flow emits.
     */
    override fun observeConversion(scope: CoroutineScope, observer: (UserBalance, ConvertibleCurrency) -> Unit) {
        scope.launch {
            val event = userManager.observeUserUpdates()
                .filterNotNull()
                .combine(currencyConverterManager.rateFlow) { user, rate -> observer(user, rate) }
            // collect() takes no action because the observer already runs inside the combine
            // transform; it only drives the flow until the scope is cancelled.
            event.collect()
        }
    }

    override fun observeUserEvents(
        scope: CoroutineScope,
        observer: (User2) -> Unit
    ) {
        scope.launch {
            // Null emissions are dropped, so the observer only ever receives a non-null User2.
            userManager.observeKycState().filterNotNull().collect { observer(it) }
        }
    }

    override fun getLanguage(): Language2 = languageManager.language

    /**
     * The returned Job lets the caller cancel the request; success and failure reach the caller
     * through asyncHandler.
     */
    override fun requestHistory(
        options: HistoryOptions,
        scope: CoroutineScope,
        startTs: Long,
        endTs: Long,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler(        deferredFunction = { fetchHistoryAsync(options, startTs, endTs, this) },
        asyncHandler = asyncHandler
    )

    private fun fetchHistoryAsync(
        options: HistoryOptions,
        startTs: Long,
        endTs: Long,
        scope: CoroutineScope
    ): Deferred<*> {
        // The fetch runs on the background dispatcher. The page is cast to CountedList and only
        // its list is returned.
        return scope.async(dispatchers.background) {
            (repository.getHistoryPage(options, startTs, endTs) as CountedList).list
        }
    }

}
