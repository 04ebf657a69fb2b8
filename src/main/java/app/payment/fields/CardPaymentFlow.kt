/*
 * Extends the base payment-fields stream for card payments. It re-emits everything the parent flow
 * produces, then appends an attention notice for the payment type and a restriction event that
 * limits cards to Visa and countries to the US. Both restriction lists are fixed in the companion.
 */
package app.payment.fields

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import app.paymentcards.model.PaymentCardListEvent.ShowAttentionNotification
import app.paymentcards.model.PaymentCardListEvent.UpdateRestrictedCardsList
import app.repository.MarketService
import app.user.UserRepository
import paymentcountry2.PaymentCountryManager
import com.garvetor.dmarketmobile.model.PaymentCardType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class CardPaymentFlow(
    userManager: UserRepository,
    paymentCountryManager: PaymentCountryManager,
    repository: MarketService,
    paymentMethod: PaymentMethod,
    paymentType: PaymentType
) : PaymentFieldsRepositoryImpl(userManager, paymentCountryManager, repository, paymentMethod, paymentType) {

    companion object {
        private val supportedCardTypes = listOf(PaymentCardType.VISA)

        private val supportedCountries = listOf("US")
    }

    override suspend fun observeFields(collector: FlowCollector<Any>): Flow<Any> {
        return flow {
            // emitAll suspends until the parent flow completes. The two extra events therefore
            // always come last, and they never arrive if the parent flow does not complete.
            emitAll(super.observeFields(collector))
            emit(ShowAttentionNotification(paymentType))
            emit(UpdateRestrictedCardsList(supportedCardTypes, supportedCountries))
        }
    }
}
