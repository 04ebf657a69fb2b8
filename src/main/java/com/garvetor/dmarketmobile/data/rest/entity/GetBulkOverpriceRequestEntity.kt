/*
 * Request body for a bulk overprice lookup, listing objects by game, id, title and price.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class GetBulkOverpriceRequestEntity(
    @Json(name = "objects") val objects: List<ObjectPriceData>
) {

    /**
     * The price is sent as a JSON string, not a number.
     */
    data class ObjectPriceData(
        @Json(name = "gameId") val gameId: String,
        @Json(name = "id") val id: String,
        @Json(name = "price") val price: String,
        @Json(name = "title") val title: String
    )
}
