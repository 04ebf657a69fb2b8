package app.googlepay

import com.garvetor.dmarketmobile.google.pay.api.model.GooglePayTokenData
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

/**
 * Google Pay for the purchase and deposit flows: its remote configuration, readiness and payment
 * data. Implemented by GooglePayGateway.
 */
interface GooglePayManager {
    val isQuickPurchaseEnabled: Boolean

    suspend fun getTokenizationParameters(gatewayId: String): String?

    suspend fun loadPaymentData(
        currencyCode: String,
        gatewayId: String,
        transactionId: String,
        countryCode: String,
        price: String
    ): Task<PaymentData>

    suspend fun checkReadyToPayWithTimeout(): Result<Boolean>

    fun isGatewayConfigured(gatewayId: String): Boolean

    suspend fun parseGooglePayToken(paymentData: PaymentData): GooglePayTokenData?
}
