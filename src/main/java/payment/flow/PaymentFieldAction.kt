/*
 * Navigation event carrying the chosen payment type and method, the amount, and a field value that
 * may be null.
 */
package payment.flow

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType

internal class PaymentFieldAction(
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val fieldValue: PaymentMethodItemFieldValue?,
    val amount: Long,
) : PaymentNavigationAction()
