/*
 * Request body that sends one new password as JSON.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class CreatePasswordBodyEntity(
    @Json(name = "password")
    val password: String,
)
