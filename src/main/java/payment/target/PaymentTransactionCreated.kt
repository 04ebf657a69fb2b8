/*
 * Event reporting a created transaction together with the method, payment type and amount that
 * produced it.
 */
package payment.target

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType

internal class PaymentTransactionCreated(
    val paymentMethod: PaymentMethod,
    val paymentType: PaymentType,
    val amount: Long,
    val transaction: PaymentTransaction
) : PaymentTargetEvent()
