/*
 * Builds a PaymentFieldEffects for one card item, sharing the single repository it holds across
 * every instance it creates.
 */
package app.paymentfield

import app.repository.MarketService
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue

class PaymentFieldProcessorFactory(
    private val repository: MarketService,
) {
    fun create(
        item: PaymentMethodItemFieldValue,
    ): PaymentFieldEffects {

        return PaymentFieldEffects(
            item = item,
            repository = repository,
        )
    }
}
