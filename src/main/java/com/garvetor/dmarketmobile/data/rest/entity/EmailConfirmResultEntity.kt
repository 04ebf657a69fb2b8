/*
 * Moshi maps the email-confirmation response JSON here: email, verification flag and returned
 * token.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class EmailConfirmResultEntity(
        @Json(name = "email") val email: String,
        @Json(name = "isVerify") val isVerify: Boolean,
        @Json(name = "token") val token: String
)
