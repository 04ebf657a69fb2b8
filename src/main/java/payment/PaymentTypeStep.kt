/*
 * Payment step selecting a payment type, with an optional transaction state and an enabled flag.
 */
package payment

import app.market.model.PaymentTransactionState
import com.garvetor.dmarketmobile.model.PaymentType

class PaymentTypeStep(
    val paymentType: PaymentType,
    val option: PaymentTransactionState?,
    val enabled: Boolean,
) : PaymentStep()
