/*
 * Event that carries the chosen payment amount, the method, the payment type and both field maps
 * to the card authorization step instead of submitting directly.
 */
package payment.target

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.util.ParcelableStringMap

internal class CardAuthorizeNavigation(
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val itemFieldValueMap: ParcelableStringMap,
    val tokenizationValueMap: ParcelableStringMap,
    val amount: Long
) : PaymentTargetEvent()
