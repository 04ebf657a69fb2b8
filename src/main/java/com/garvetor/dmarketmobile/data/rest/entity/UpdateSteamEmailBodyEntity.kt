/*
 * Moshi request body that sends a Steam email and a newsletter-subscription flag under JSON keys
 * of the same names.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class UpdateSteamEmailBodyEntity(
    @Json(name = "email")
    val email: String,
    @Json(name = "isSubscribedToNewsletters")
    val isSubscribedToNewsletters: Boolean
)
