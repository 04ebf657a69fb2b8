/*
 * Sign-in request body serialized with capitalized JSON keys; callers may omit the captcha code,
 * in which case its default value is used.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SignInBodyEntity(
    @Json(name = "Email") val email: String,
    @Json(name = "Password") val password: String,
    @Json(name = "ReCaptchaCode") val reCaptchaCode: String = ""
)
