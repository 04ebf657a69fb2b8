/*
 * Emitted by PaymentCardAuthorizeViewModel when a submitted payment succeeds, carrying the
 * transaction plus the method, type and amount used.
 */
package app.payment3

import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.garvetor.dmarketmobile.model.PaymentType

internal class PaymentTransactionCreated(
    val paymentMethod: PaymentMethod,
    val paymentType: PaymentType,
    val amount: Long,
    val transaction: PaymentTransaction,
) : PaymentCardAuthorizeEvent()
