/*
 * Payment event that carries the flow name, payment method, payment type, timestamp and
 * transaction for the confirmation step.
 */
package app.navigation.payment

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType

class PaymentConfirmDestination(
    val flowName: String,
    val paymentMethod: PaymentMethod,
    val paymentType: PaymentType,
    val timestamp: Long,
    val transaction: PaymentTransaction
) : PaymentDestination()
