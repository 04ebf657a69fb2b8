/*
 * Moshi writes this request body with the capitalised keys Code and ResultHash.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class VerifyOtpBodyEntity(
    @Json(name = "Code") val code: String,
    @Json(name = "ResultHash") val resultHash: String,
)
