package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * Capitalized key like EnableMfaOtpBodyEntity: "Code".
 */
data class DisableMfaOtpBodyEntity(
    @Json(name = "Code") val code: String
)
