/*
 * Moshi-mapped JSON object pairing a game id with item ids listed under the key items.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class CartEntity(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "items") val itemIds: List<String>
)
