/*
 * Implements CountryRepository by running PaymentCountryManager calls in coroutines on the
 * caller's scope. Reads go through asyncWithHandler and report to an AsyncHandler. Writes go
 * through launchWithHandler and report to UnitCallbacks. Each public method returns its Job. All
 * work runs on the background dispatcher except the default-country lookup in loadCountries.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.market.model.PaymentState
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.PaymentCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager

class PaymentCountryLoader(
    private val dispatchers: CoroutineDispatchers,
    private val paymentCountryService: PaymentCountryManager
) : CountryRepository {

    override fun selectPaymentCountry(
        paymentCountry: PaymentCountry,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job = scope.launchWithHandler({
        launchSaveCountry(paymentCountry, this)
    }, launchHandler)

    /**
     * Passes the country to loadPaymentCountry, and launch discards whatever that call returns.
     */
    private fun launchSaveCountry(paymentCountry: PaymentCountry, scope: CoroutineScope) = scope.launch(dispatchers.background) {
        paymentCountryService.loadPaymentCountry(paymentCountry)
    }

    override fun loadCountries(scope: CoroutineScope, asyncHandler: AsyncHandler): Job = scope.asyncWithHandler(
        {
            asyncFetchCurrentCountry(this)
        }, asyncHandler
    )

    /**
     * No dispatcher is given, so this lookup runs on the dispatcher of the scope that the
     * asyncWithHandler block receives.
     */
    private fun asyncFetchCurrentCountry(scope: CoroutineScope) = scope.async {
        paymentCountryService.getDefaultPaymentCountry()
    }

    override fun loadCountryByCode(code: String?, scope: CoroutineScope, asyncHandler: AsyncHandler): Job = scope.asyncWithHandler(
        { asyncFetchCountryList(code, this) }, asyncHandler
    )

    /**
     * Returns a Pair of the default country's two-letter code and the list for code, and a null
     * code is passed on unchanged. Example: a default country with code "DE" yields ("DE", list).
     */
    private fun asyncFetchCountryList(code: String?, scope: CoroutineScope) = scope.async(dispatchers.background) {
        val countryCode = paymentCountryService.getDefaultPaymentCountry().twoLetterCode
        countryCode to paymentCountryService.getPaymentCountryList(code)
    }

    override fun verifyCountry(
        paymentCountry: PaymentCountry,
        paymentState: PaymentState,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job = scope.launchWithHandler({
        launchSaveCountryState(paymentCountry, paymentState, this)
    }, launchHandler)

    /**
     * Sends the country and the payment state together in a single selectPaymentCountry call.
     */
    private fun launchSaveCountryState(
        paymentCountry: PaymentCountry,
        paymentState: PaymentState,
        scope: CoroutineScope
    ) = scope.launch(dispatchers.background) {
        paymentCountryService.selectPaymentCountry(paymentCountry, paymentState)
    }
}
