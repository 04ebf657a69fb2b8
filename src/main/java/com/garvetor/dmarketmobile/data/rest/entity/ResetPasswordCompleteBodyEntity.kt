/*
 * Request body that completes a password reset; recoveryKey is sent under the JSON key Token.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ResetPasswordCompleteBodyEntity(
    @Json(name = "NewPassword") val newPassword: String,
    @Json(name = "Token") val recoveryKey: String
)
