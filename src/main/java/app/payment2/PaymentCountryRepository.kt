/*
 * Adapts UserRepository and PaymentCountryManager to KycRepository2 callbacks. The two observe
 * methods each start a collector in the caller's scope that turns flow emissions into observer
 * calls. fetchUserKycState runs getKycState once, in an async block on the background dispatcher,
 * and reports it through asyncWithHandler to the ResultHandler.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.UserBalance
import paymentcountry2.PaymentCountryManager
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.PaymentCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * refreshDelayMillis reports delayMillis unchanged. Both observers keep collecting until the given scope
 * is cancelled.
 */
class PaymentCountryRepository(
    private val delayMillis: Long,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val paymentCountryManager: PaymentCountryManager
) : KycRepository2 {

    override fun observeUserBalance(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        // No dispatcher is given, so collection uses the scope's own context. Updates come from
        // observeUserUpdates.
        scope.launch {
            userManager.observeUserUpdates().collect(UserStateCollector(observer))
        }
    }

    override fun observePaymentCountry(scope: CoroutineScope, observer: (PaymentCountry?) -> Unit) {
        scope.launch {
            paymentCountryManager.countryPairFlow.collect(CountryCollector(observer))
        }
    }

    /**
     * The block's receiver scope owns the async started by loadUserAsync. Its result goes to
     * resultHandler through asyncWithHandler.
     */
    override fun fetchUserKycState(scope: CoroutineScope, resultHandler: ResultHandler): Job =
        scope.asyncWithHandler({ loadUserAsync(this) }, resultHandler)

    override fun refreshDelayMillis(): Long = delayMillis

    private fun loadUserAsync(scope: CoroutineScope) =
        scope.async(dispatchers.background) { userManager.getKycState() }

    // Null updates are skipped
    private class UserStateCollector(private val observer: (UserBalance) -> Unit) : FlowCollector<UserBalance?> {
        override suspend fun emit(value: UserBalance?) {
            if (value != null) observer(value)
        }
    }

    /**
     * Unlike UserStateCollector, this forwards null, so observers must handle a missing country.
     */
    private class CountryCollector(private val observer: (PaymentCountry?) -> Unit) : FlowCollector<PaymentCountry?> {
        override suspend fun emit(value: PaymentCountry?) {
            observer(value)
        }
    }
}
