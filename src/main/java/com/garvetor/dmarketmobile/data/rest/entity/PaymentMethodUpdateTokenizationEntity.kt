/*
 * Moshi-mapped response holding a redirect URL and an optional token, mapped into the domain
 * model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.PaymentMethodUpdateTokenization
import com.squareup.moshi.Json

data class PaymentMethodUpdateTokenizationEntity(
    @Json(name = "RedirectURL")
    val redirectUrl: String,
    @Json(name = "Token")
    val token: String?,
) {
    /**
     * Copies both fields unchanged, so a null token stays null.
     */
    fun toModel() = PaymentMethodUpdateTokenization(redirectUrl, token)
}
