package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * Adds one item; removal takes a list in RemoveFromFavoritesRequestBodyEntity.
 */
data class FavoritesRequestBodyEntity(
    @Json(name = "itemId") val itemId: String
)
