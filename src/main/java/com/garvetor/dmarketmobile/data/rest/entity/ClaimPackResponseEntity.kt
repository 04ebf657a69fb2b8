/*
 * Moshi-mapped JSON object whose OK boolean is exposed as isSuccessful.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ClaimPackResponseEntity(
    @Json(name = "OK") val isSuccessful: Boolean
)
