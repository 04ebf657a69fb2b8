/*
 * Navigation event carrying a payment type, method and amount, plus a field value that may be
 * null.
 */
package app.payment.nav

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType

class PaymentFieldValueDirection(
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val fieldValue: PaymentMethodItemFieldValue?,
    val amount: Long,
) : PaymentDirection()
