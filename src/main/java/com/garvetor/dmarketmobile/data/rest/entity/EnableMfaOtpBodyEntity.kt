/*
 * Request body carrying a secret and code under capitalised JSON keys.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class EnableMfaOtpBodyEntity(
    @Json(name = "Secret") val secret: String,
    @Json(name = "Code") val code: String
)
