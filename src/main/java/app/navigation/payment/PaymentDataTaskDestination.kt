/*
 * Payment event that carries a pending Google Play services wallet task yielding PaymentData.
 */
package app.navigation.payment

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class PaymentDataTaskDestination(
    val paymentDataTask: Task<PaymentData>
) : PaymentDestination()
