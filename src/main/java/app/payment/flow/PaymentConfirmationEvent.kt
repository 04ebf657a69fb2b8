/*
 * Payment flow event bundling confirmation inputs in read-only properties; optionalId is the only
 * nullable one, and both value maps are ParcelableStringMap.
 */
package app.payment.flow

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap

class PaymentConfirmationEvent(
    val flowName: String,
    val saveCard: Boolean,
    val paymentMethod: PaymentMethod,
    val itemFieldValueMap: ParcelableStringMap,
    val tokenizationValueMap: ParcelableStringMap,
    val amount: Long,
    val optionalId: Long?

) : PaymentFlowEvent()
