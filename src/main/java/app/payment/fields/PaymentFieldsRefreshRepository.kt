/*
 * Extends the base payment-field repository so that a reset sends two navigation events in order:
 * first a move to the payment method with no field value, then the base class's move to the
 * add-card screen.
 */
package app.payment.fields

import app.paymentcards.model.PaymentCardNavigation
import app.repository.MarketService
import app.user.UserRepository
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import paymentcountry2.PaymentCountryManager

class PaymentFieldsRefreshRepository(
    userManager: UserRepository,
    paymentCountryManager: PaymentCountryManager,
    repository: MarketService,
    paymentMethod: PaymentMethod,
    paymentType: PaymentType
) : PaymentFieldsRepositoryImpl(userManager, paymentCountryManager, repository, paymentMethod, paymentType) {
    override suspend fun emitReset(collector: FlowCollector<Any>): Flow<Any> {
        collector.emit(PaymentCardNavigation.NavigateToPaymentMethod(null))
        // The super call runs after the first emit, so the base class's add-card navigation always
        // arrives second.
        return super.emitReset(collector)
    }
}
