/*
 * Carries the OTP secret and QR image URL read from the capitalized JSON keys.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class MfaOtpSecretEntity(
    @Json(name = "Secret") val secret: String,
    @Json(name = "QRImageURL") val qrImageUrl: String,
)
