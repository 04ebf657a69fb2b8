/*
 * Builds the PaymentMethodEffectHandler for a payment method, choosing the repository
 * implementation from the method's tokenizationType. Every variant gets the same user, country and
 * market dependencies plus the method and payment type. Each call creates a new handler and
 * repository, so nothing is shared between screens.
 */
package app.paymentmethod

import app.market.model.PaymentProvider
import app.payment.fields.CardPaymentFlow
import app.payment.fields.PaymentFieldsRefreshRepository
import app.payment.fields.PaymentFieldsRepositoryImpl
import app.repository.MarketService
import app.user.UserRepository
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import paymentcountry2.PaymentCountryManager

class PaymentMethodUseCaseFactory(
    private val userManager: UserRepository,
    private val paymentCountryManager: PaymentCountryManager,
    private val repository: MarketService,
) {

    fun createUseCase(paymentMethod: PaymentMethod, paymentType: PaymentType): PaymentMethodEffectHandler =
        PaymentMethodEffectHandler(
            when (paymentMethod.tokenizationType) {
                // SOLIDGATE methods use the refreshing field repository.
                PaymentProvider.SOLIDGATE -> {
                    PaymentFieldsRefreshRepository(
                        userManager = userManager,
                        paymentCountryManager = paymentCountryManager,
                        repository = repository,
                        paymentMethod = paymentMethod,
                        paymentType = paymentType,
                    )
                }
                // CHECKOUT_LIMITED methods use the card payment flow.
                PaymentProvider.CHECKOUT_LIMITED -> {
                    CardPaymentFlow(
                        userManager = userManager,
                        paymentCountryManager = paymentCountryManager,
                        repository = repository,
                        paymentMethod = paymentMethod,
                        paymentType = paymentType,
                    )
                }
                else -> {
                    // Every other provider value falls back to the default repository
                    // implementation.
                    PaymentFieldsRepositoryImpl(
                        userManager = userManager,
                        paymentCountryManager = paymentCountryManager,
                        repository = repository,
                        paymentMethod = paymentMethod,
                        paymentType = paymentType,
                    )
                }
            },
        )
}
