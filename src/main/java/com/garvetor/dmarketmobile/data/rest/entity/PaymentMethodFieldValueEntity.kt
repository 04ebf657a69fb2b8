/*
 * Holds one Name/Value pair that Moshi reads from a payment response.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class PaymentMethodFieldValueEntity(
    @Json(name = "Name")
    val name: String,
    @Json(name = "Value")
    val value: String,
)
