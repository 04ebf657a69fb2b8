/*
 * Holds the token string Moshi reads from the JSON key jwt.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class JWTEntity(
    @Json(name = "jwt") val jwt: String
)
