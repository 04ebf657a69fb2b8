/*
 * Payment flow event pairing a PaymentTransaction with the flow name, method, type and Long
 * amount; all properties are read-only and non-null.
 */
package app.payment.flow

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType

class PaymentTransactionEvent(
    val flowName: String,
    val paymentMethod: PaymentMethod,
    val paymentType: PaymentType,
    val amount: Long,
    val transaction: PaymentTransaction
) : PaymentFlowEvent()
