/*
 * Submits payments on the background dispatcher and relays payment-country and user-balance
 * updates to callbacks. submitPayment wraps its background work in asyncWithHandler with the
 * caller's handler. refreshPayments and loadPaymentMethods return nothing, so their collectors end
 * only when the caller cancels the given scope.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.UserBalance
import app.repository.MarketService
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager

class PaymentFeeInteractor(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val paymentCountryManager: PaymentCountryManager
) : PaymentRepository {

    override fun submitPayment(
            scope: CoroutineScope,
            paymentMethod: PaymentMethod,
            user: Long,
            itemFieldValueMap: Map<String, String>,
            tax: Map<String, String>?,
            asyncHandler: ResultHandler
    ) = scope.asyncWithHandler({
        async(dispatchers.background) {
            // The country is read inside the background block, so each submission uses the default
            // country as it is when the block runs, not when submitPayment is called.
            val country = paymentCountryManager.getDefaultPaymentCountry()
            // The currency is always USD here, whatever country was resolved.
            repository.initPayment(
                paymentMethod,
                country,
                CurrencyType.USD,
                user,
                itemFieldValueMap,
                tax,
                null
            )
        }
    }, asyncHandler)

    override fun refreshPayments(scope: CoroutineScope, observer: (PaymentCountry?) -> Unit) {
        scope.launch {
            // Every emission, including null, reaches the observer unchanged.
            paymentCountryManager.countryPairFlow.collect { observer.invoke(it) }
        }
    }

    override fun loadPaymentMethods(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            userManager.observeUserUpdates()
                .collect { user ->
                    if (user != null) {
                        // Null updates are skipped above, so the observer only ever receives a
                        // non-null UserBalance.
                        observer.invoke(user)
                    }
                }
        }
    }

}
