/*
 * Turns the API's transaction-creation response into the PaymentTransaction model, adding return
 * URL data that the response itself does not carry.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.ResponseType
import com.garvetor.dmarketmobile.model.PaymentTransaction
import com.squareup.moshi.Json

data class PaymentTransactionEntity(
    @Json(name = "TransactionID")
    val transactionId: String,
    @Json(name = "ResponseType")
    val responseType: String?
) {
    /**
     * The caller supplies the return URL segments and paths, which pass through unchanged next to
     * the transaction id.
     */
    fun toPaymentTransaction(
        returnUrlPathSegmentList: List<String>,
        successReturnUrlPath: String,
        failReturnUrlPath: String
    ): PaymentTransaction {
        return PaymentTransaction(
            transactionId,
            returnUrlPathSegmentList,
            successReturnUrlPath,
            failReturnUrlPath,
            responseType?.takeIf { it.isNotBlank() }?.let {
                // A null, empty or whitespace-only ResponseType yields a null field, so fromValue
                // only sees non-blank text.
                ResponseType.fromValue(it)
            }
        )
    }
}
