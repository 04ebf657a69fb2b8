/*
 * Navigation event carrying a payment type, method and amount, with no field value.
 */
package app.payment.nav

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType

class PaymentMethodDirection(
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val amount: Long,
) : PaymentDirection()
