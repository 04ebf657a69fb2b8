/*
 * Moshi body carrying the new username under the lower-case key username.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ChangeUsernameBodyEntity(
    @Json(name = "username") val username: String
)
