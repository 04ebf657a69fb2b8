/*
 * Holds the same inputs as PaymentConfirmationEvent, but adds a PaymentType and drops the saveCard
 * flag and optional id; both value maps are ParcelableStringMap.
 */
package app.payment.flow

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap

class TokenizationEvent(
    val flowName: String,
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val itemFieldValueMap: ParcelableStringMap,
    val tokenizationValueMap: ParcelableStringMap,
    val amount: Long
) : PaymentFlowEvent()
