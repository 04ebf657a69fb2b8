/*
 * Moshi request body that sends a country code and a reason string for account removal.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class UserAccountRemovalRequestBodyEntity(
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "reason")
    val reason: String
)
