/*
 * Same shape as CartEntity, but the item ids travel under the JSON key ids.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class CartIdsEntity(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "ids") val itemIds: List<String>
)
