/*
 * Moshi wrapper for the single steamApiKey string in a JSON body.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SteamApiKeyEntity(
    @Json(name = "steamApiKey")
    val steamApiKey: String
)
