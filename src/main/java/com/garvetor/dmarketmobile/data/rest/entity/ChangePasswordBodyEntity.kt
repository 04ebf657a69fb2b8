/*
 * Moshi-mapped request body carrying the old and new password under capitalised JSON keys.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ChangePasswordBodyEntity(
    @Json(name = "OldPassword") val oldPassword: String,
    @Json(name = "NewPassword") val newPassword: String
)
