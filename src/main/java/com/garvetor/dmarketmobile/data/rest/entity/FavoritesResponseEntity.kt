/*
 * Moshi-parsed response body whose only field is an integer count.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class FavoritesResponseEntity(
    @Json(name = "count") val count: Int
)
