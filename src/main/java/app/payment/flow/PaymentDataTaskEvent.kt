/*
 * Carries a Google Play services Task whose result is PaymentData.
 */
package app.payment.flow

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class PaymentDataTaskEvent(val paymentDataTask: Task<PaymentData>) : PaymentFlowEvent()
