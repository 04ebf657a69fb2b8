/*
 * Has the same fields as PickedFieldValueEvent but is a separate type, so handlers can tell the
 * two apart; pickedFieldValue may be null.
 */
package app.payment.flow

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType

class PickedFieldValueConfirmEvent(
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val pickedFieldValue: PaymentMethodItemFieldValue?,
    val amount: Long
) : PaymentFlowEvent()
