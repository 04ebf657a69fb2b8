/*
 * Holds a refresh token, mapped by Moshi to the JSON key RefreshToken.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class RefreshTokenPairBodyEntity(
    @Json(name = "RefreshToken") val refreshToken: String,
)
