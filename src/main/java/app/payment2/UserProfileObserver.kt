/*
 * Bridges user and payment-country data to callbacks: two methods each launch a coroutine in the
 * caller's scope that collects a flow and passes every value to the observer, and the third
 * launches a balance refresh. Every call starts a new coroutine, so calling one twice collects
 * twice; collection runs until the flow ends or the scope is cancelled.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.market.model.UserBalance
import app.user.UserRepository
import com.garvetor.dmarketmobile.model.PaymentCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager

class UserProfileObserver(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val paymentCountryManager: PaymentCountryManager,
) : UpdateRepository {
    override fun checkUpdates(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            // Null profiles are dropped here, so the observer only ever receives non-null values.
            userManager.observeUserUpdates().collect { profile ->
                profile?.let { observer(it) }
            }
        }
    }

    override fun downloadUpdates(scope: CoroutineScope, observer: (PaymentCountry?) -> Unit) {
        scope.launch {
            // Unlike the profile flow, null countries are passed on to the observer as they are.
            paymentCountryManager.countryPairFlow.collect { country -> observer(country) }
        }
    }

    override fun installUpdates(scope: CoroutineScope) {
        // Runs the three user calls one after another on the background dispatcher.
        scope.launch(dispatchers.background) {
            // If one call throws, the calls after it in this coroutine do not run.
            userManager.refreshBalance()
            userManager.refreshBlockedBalance()
            userManager.loadCashbackBalance()
        }
    }
}
