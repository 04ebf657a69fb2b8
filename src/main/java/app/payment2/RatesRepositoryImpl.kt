/*
 * Bridges user and currency-rate flows to callback-style subscription methods. Each observe method
 * launches a coroutine in the caller's scope that collects one upstream flow and passes its items
 * to the given observer, so collection lasts until that scope is cancelled or the flow ends. Each
 * userManager flow drops null items before forwarding. loadSubscriptionInfo is the one-shot path:
 * it fetches the KYC state on the background dispatcher and hands that work to a result handler.
 * No state is kept beyond the constructor arguments.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.currency3.CurrencyRateManager
import app.market.model.UserBalance
import app.market.model.UserBlockedBalance
import app.market.model.User2
import app.currency4.ConvertibleCurrency
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.user.UserRepository
import app.util.asyncWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RatesRepositoryImpl(private val durationMs: Long, private val dispatchers: CoroutineDispatchers, private val userManager: UserRepository, private val currencyConverterManager: CurrencyRateManager) : SubscriptionRepository {

    /**
     * The timeout is the constructor's durationMs, returned unchanged.
     */
    override fun getSubscriptionTimeout(): Long {
        return durationMs
    }

    override fun refreshSubscription(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            userManager.observeUserUpdates().collect { item -> item?.let(observer) }
        }
    }

    /**
     * As in refreshSubscription, null items (no user yet) are dropped.
     */
    override fun loadSubscription(scope: CoroutineScope, observer: (User2) -> Unit) {
        scope.launch {
            userManager.observeKycState().collect { item -> item?.let(observer) }
        }
    }

    override fun loadSubscriptionInfo(scope: CoroutineScope, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler(::reloadCurrencyAsync, asyncHandler)
    }

    override fun refreshSubscriptionPlans(scope: CoroutineScope, observer: (ConvertibleCurrency) -> Unit) {
        scope.launch {
            // Unlike the user flows, rate items are passed on without a null check.
            currencyConverterManager.rateFlow.collect { item ->
                observer.invoke(item)
            }
        }
    }

    override fun refreshSubscriptionStatus(scope: CoroutineScope, observer: (Pair<CurrencyType, Long>) -> Unit) {
        scope.launch {
            // Each event is cast to a nullable Pair of CurrencyType and Long, and nulls are
            // skipped. The cast checks only that the item is a Pair, not its element types.
            @Suppress("UNCHECKED_CAST")
            userManager.observeUserEvents().collect { item -> (item as Pair<CurrencyType, Long>?)?.let(observer) }
        }
    }

    override fun cancelSubscription(scope: CoroutineScope, observer: (UserBlockedBalance) -> Unit) {
        scope.launch {
            userManager.observeSessionChanges().collect { item -> item?.let(observer) }
        }
    }

    /**
     * Passed by reference to asyncWithHandler. It runs getKycState on the background dispatcher
     * and returns the result as an untyped Deferred.
     */
    private fun reloadCurrencyAsync(scope: CoroutineScope): Deferred<Any?> {
        return scope.async(dispatchers.background) {
            userManager.getKycState()
        }
    }
}
