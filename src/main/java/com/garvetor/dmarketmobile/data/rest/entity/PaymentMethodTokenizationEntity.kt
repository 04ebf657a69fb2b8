/*
 * Reads a tokenized payment method from JSON with capitalized keys and copies it field for field
 * into the domain PaymentMethodToken.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.PaymentMethodToken

data class PaymentMethodTokenizationEntity(
    @Json(name = "ID") val id: String,
    @Json(name = "PaymentMethod") val paymentMethodId: String,
    @Json(name = "Title") val title: String,
) {
    fun toModel(): PaymentMethodToken = PaymentMethodToken(
        id = id,
        paymentMethodId = paymentMethodId,
        title = title,
    )
}
