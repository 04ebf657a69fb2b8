/*
 * Response body with nullable id, code and message fields, read by Moshi.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class UserIdEntity(
    @Json(name = "id") val id: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "message") val message: String?
)
