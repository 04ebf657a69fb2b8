package app.market.model

import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.QrCodeType

/**
 * A deposit or withdraw transaction as the payment transaction screen tracks it: which kind it
 * is, its state, and how the user completes it (redirect page or QR code).
 */
data class PaymentTransaction2(
    val paymentType: PaymentType,
    val id: String,
    val state: PaymentTransactionState,
    val redirectUrl: String,
    val type: QrCodeType,
    val qrCodeUrl: String?,
    val additionalProperties: AdditionalTransactionStatusProperties?,
)
