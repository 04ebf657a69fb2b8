/*
 * Collects two flows in the caller's scope, user updates from the user repository and countries
 * from the payment-country manager, each in its own coroutine until the scope is cancelled or the
 * flow ends.
 */
package app.payment2

import app.market.model.UserBalance
import app.user.UserRepository
import com.garvetor.dmarketmobile.model.PaymentCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager

class UserCountryObserver2(
    private val userManager: UserRepository,
    private val paymentCountryManager: PaymentCountryManager
) : ResetRepository {

    override fun resetState(
        scope: CoroutineScope,
        observer: (UserBalance) -> Unit
    ) {
        scope.launch {
            // Null users are skipped, so the observer only ever receives a UserBalance.
            userManager.observeUserUpdates().collect { user ->
                user?.let(observer)
            }
        }
    }

    override fun resetData(
        scope: CoroutineScope,
        observer: (PaymentCountry?) -> Unit
    ) {
        scope.launch {
            // Unlike resetState, null countries are passed through to the observer.
            paymentCountryManager.countryPairFlow.collect { country ->
                observer(country)
            }
        }
    }

}
