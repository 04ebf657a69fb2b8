/*
 * Navigation event for a selected payment type and method with its amount, carrying no field
 * value.
 */
package payment.flow

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType

internal class PaymentSelectionAction(
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val amount: Long,
) : PaymentNavigationAction()
