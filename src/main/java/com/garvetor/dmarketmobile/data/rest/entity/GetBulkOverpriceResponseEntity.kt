/*
 * Moshi response body for a bulk overprice lookup. toModel turns each decoded object into an
 * OfferOverpriceData keyed by its id.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.OfferOverpriceData

data class GetBulkOverpriceResponseEntity(
    @Json(name = "objects")
    val objects: List<ObjectOverpriceData>
) {

    fun toModel(): Map<String, OfferOverpriceData> {
        // associateBy keeps the last entry when two objects share an id, so duplicates collapse
        // into one key, and an empty list gives an empty map.
        return objects.map {
            OfferOverpriceData(
                id = it.id,
                isSellingBlocked = it.isSellingBlocked,
                overpricePercent = it.percent
            )
        }.associateBy { it.id }
    }

    data class ObjectOverpriceData(
        @Json(name = "id")
        val id: String,
        @Json(name = "isSellingBlocked")
        val isSellingBlocked: Boolean,
        @Json(name = "percent")
        val percent: Int
    )
}
