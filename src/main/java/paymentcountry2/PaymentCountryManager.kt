package paymentcountry2

import app.market.model.PaymentState
import com.garvetor.dmarketmobile.model.PaymentCountry
import kotlinx.coroutines.flow.Flow

/**
 * The user's payment country: the chosen one and its payment state, their flows, and the list to
 * choose from. Implemented by PaymentCountryRepository.
 */
interface PaymentCountryManager {
    val countryPairFlow: Flow<PaymentCountry?>
    val userStateFlow: Flow<Pair<PaymentCountry?, PaymentState?>>

    suspend fun selectPaymentCountry(paymentCountry: PaymentCountry, paymentState: PaymentState?)

    suspend fun getDefaultPaymentCountry(): PaymentCountry

    suspend fun loadPaymentCountry(paymentCountry: PaymentCountry)

    suspend fun findPaymentState(): PaymentState?

    suspend fun getPaymentCountryList(filter: String?): Collection<PaymentCountry>
}
