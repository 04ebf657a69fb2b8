/*
 * A NavCommand with the same four fields as PaymentFlowPrimary: flow name, payment type, payment
 * method and a Long amount.
 */
package nav.destinations

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType

class PaymentFlowSecondary(
    val flowName: String,
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val amount: Long
): NavCommand()
