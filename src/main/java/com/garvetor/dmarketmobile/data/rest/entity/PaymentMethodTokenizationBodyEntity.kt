/*
 * Moshi-mapped request body that names a payment method and a tokenization ID; every field is
 * optional and defaults to null.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class PaymentMethodTokenizationBodyEntity(
    @Json(name = "PaymentMethod")
    val paymentMethodId: String? = null,
    @Json(name = "TokenizationID")
    val tokenizationId: String? = null,
    @Json(name = "Saved")
    val isSaved: Boolean? = null,
)
