/*
 * Moshi-mapped JSON body naming one item by its game, item id, offer type and title.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SellDetailsItemBodyEntity(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "itemId") val itemId: String,
    @Json(name = "offerType") val offerType: String,
    @Json(name = "title") val title: String
)
