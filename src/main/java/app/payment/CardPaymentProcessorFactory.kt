/*
 * Builds a CardPaymentProcessor for a given payment method and type, passing the two services it
 * holds to every processor it creates.
 */
package app.payment

import app.checkout.TokenizationService
import app.repository.MarketService
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType

class CardPaymentProcessorFactory(
    private val checkoutRepository: TokenizationService,
    private val repository: MarketService,
) {

    /**
     * Each call returns a new processor; nothing is cached between calls.
     */
    fun create(paymentMethod: PaymentMethod, paymentType: PaymentType): CardPaymentProcessor =
        CardPaymentProcessor(
            checkoutRepository = checkoutRepository,
            repository = repository,
            paymentMethod = paymentMethod,
            paymentType = paymentType,
        )
}
