/*
 * Moshi-mapped request body carrying a token and its mask, both required.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class PaymentMethodTokenizationSetBodyEntity(
    @Json(name = "Token")
    val token: String,
    @Json(name = "Mask")
    val mask: String,
)
