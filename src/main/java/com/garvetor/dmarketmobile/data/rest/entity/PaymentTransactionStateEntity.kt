/*
 * Maps one transaction-state response shape to either a deposit or a withdraw model, and the
 * caller chooses by calling one of the two converters. The two converters differ only in how State
 * is parsed. Redirect URL, type and QR code URL are copied as they are. Nested additional
 * properties are converted only when present.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.DepositTransactionStatus
import app.market.model.WithdrawStatus
import com.garvetor.dmarketmobile.model.PaymentDepositTransaction
import com.garvetor.dmarketmobile.model.PaymentWithdrawTransaction
import com.squareup.moshi.Json

data class PaymentTransactionStateEntity(
    @Json(name = "TransactionID")
    val transactionId: String,
    @Json(name = "State")
    val state: String,
    @Json(name = "RedirectURL")
    val redirectUrl: String,
    @Json(name = "Type")
    val type: String?,
    @Json(name = "QRCodeURL")
    val qrCodeUrl: String?,
    @Json(name = "AdditionalProperties")
    val additionalProperties: AdditionalTransactionStatusPropertiesEntity?,
) {
    /**
     * State is read as a deposit event name through DepositTransactionStatus.fromEventName, not as
     * a plain value.
     */
    fun toPaymentDepositTransaction(): PaymentDepositTransaction {
        return PaymentDepositTransaction(
            transactionId,
            DepositTransactionStatus.fromEventName(state),
            redirectUrl,
            type,
            qrCodeUrl,
            additionalProperties?.toModel()
        )
    }

    /**
     * State goes through WithdrawStatus.fromValue here instead of an event-name lookup. The other
     * fields map exactly as in the deposit converter.
     */
    fun toPaymentWithdrawTransaction(): PaymentWithdrawTransaction {
        return PaymentWithdrawTransaction(
            transactionId,
            WithdrawStatus.fromValue(state),
            redirectUrl,
            type,
            qrCodeUrl,
            additionalProperties?.toModel()
        )
    }
}
