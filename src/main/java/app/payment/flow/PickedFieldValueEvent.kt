/*
 * Payment flow event carrying a payment type, method and Long amount with a
 * PaymentMethodItemFieldValue that may be null.
 */
package app.payment.flow

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType

class PickedFieldValueEvent(
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val pickedFieldValue: PaymentMethodItemFieldValue?,
    val amount: Long
) : PaymentFlowEvent()
