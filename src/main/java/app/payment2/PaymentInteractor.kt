/*
 * Lets callers watch the user balance and payment country, and start a deposit payment, each
 * inside a coroutine scope they supply. Balance and country updates are collected from
 * long-running flows and passed to callbacks with nulls dropped, so observers only get non-null
 * values even though their parameter type allows null. A deposit reads the default payment country
 * on the background dispatcher. It passes that country to the market service's payment
 * initialisation with USD as the currency. The deferred result goes to asyncWithHandler with the
 * caller's handler.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.repository.MarketService
import app.user.UserRepository
import app.util.asyncWithHandler
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager

class PaymentInteractor(
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val paymentCountryManager: PaymentCountryManager
) : DepositRepository {
    /**
     * In both branches the expression body evaluates to Unit, so emit type-checks whether or not
     * the observer ran.
     */
    private class PaymentUserCollector(
        val observer: (UserBalance?) -> Unit
    ) : FlowCollector<UserBalance?> {
        // Null user updates are not passed on to the observer.
        override suspend fun emit(value: UserBalance?) = value?.let(observer) ?: Unit
    }

    private fun createPaymentAsync(
        paymentMethod: PaymentMethod,
        amount: Long,
        itemFieldValueMap: Map<*, *>,
        fieldValueMap: Map<*, *>?,
        scope: CoroutineScope
    ) = scope.async(dispatchers.background) {
        // The default country is read again for each deposit inside the background coroutine, not
        // taken once when the interactor is created.
        val paymentCountry = paymentCountryManager.getDefaultPaymentCountry()
        // The currency is fixed to USD and the last argument is always null, so only the method,
        // amount and the two field maps change from one call to the next.
        repository.initPayment(
            paymentMethod,
            paymentCountry,
            CurrencyType.USD,
            amount,
            itemFieldValueMap,
            fieldValueMap,
            null
        )
    }

    override fun refreshDeposit(
        scope: CoroutineScope,
        observer: (UserBalance?) -> Unit
    ) {
        // Each call starts another collector that lives until the flow ends or the scope is
        // cancelled.
        scope.launch { userManager.observeUserUpdates().collect(PaymentUserCollector(observer)) }
    }

    override fun submitDeposit(
        scope: CoroutineScope,
        paymentMethod: PaymentMethod,
        amount: Long,
        itemFieldValueMap: Map<String, String>,
        fieldValueMap: Map<String, String>?,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler(
        {
            // Inside this lambda the bare name `scope` would mean the outer parameter, so the
            // named `scope = this` ties the async to the helper's block scope instead.
            createPaymentAsync(
                paymentMethod,
                amount,
                itemFieldValueMap,
                fieldValueMap,
                scope = this
            )
        },
        asyncHandler
    )

    /**
     * Accepts only non-null PaymentCountry, which is why the flow is filtered before collection.
     */
    private class PaymentCountryCollector(
        val observer: (PaymentCountry) -> Unit
    ) : FlowCollector<PaymentCountry> {
        override suspend fun emit(value: PaymentCountry) = observer(value)
    }

    override fun refreshDepositLimits(
        scope: CoroutineScope,
        observer: (PaymentCountry?) -> Unit
    ) {
        scope.launch {
            // filterNotNull removes null countries, so this observer is only called with a value,
            // whereas ClipboardInteractor collects the same flow without filtering.
            paymentCountryManager.countryPairFlow.filterNotNull().collect(PaymentCountryCollector(observer))
        }
    }
}
