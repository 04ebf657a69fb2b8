/*
 * Payment flow event as a data class, so instances with equal fields compare equal.
 */
package app.payment.flow

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType

data class NavigateToPaymentCardListEvent(
    val flowName: String,
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod,
    val amount: Long
) : PaymentFlowEvent()
