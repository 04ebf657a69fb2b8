/*
 * Holds a tokenization id and redirect URL read from JSON; toModel copies both unchanged into the
 * PaymentMethodCreateTokenization model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.PaymentMethodCreateTokenization

data class PaymentMethodCreateTokenizationEntity(
    @Json(name = "TokenizationID") val tokenizationId: String,
    @Json(name = "RedirectURL") val redirectUrl: String
) {

    fun toModel(): PaymentMethodCreateTokenization {
        return PaymentMethodCreateTokenization(
            tokenizationId = tokenizationId,
            redirectUrl = redirectUrl,
        )
    }

}
