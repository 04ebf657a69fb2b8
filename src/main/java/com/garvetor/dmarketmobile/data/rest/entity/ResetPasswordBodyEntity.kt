/*
 * Request body that starts a password reset with an email address and a captcha response.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ResetPasswordBodyEntity(
    @Json(name = "email") val email: String,
    @Json(name = "recapchaResponse") val recapchaResponse: String
)
