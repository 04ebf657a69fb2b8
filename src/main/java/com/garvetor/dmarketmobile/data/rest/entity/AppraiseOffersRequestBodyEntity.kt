/*
 * Moshi-serialized request body that lists the items for one game id and type, each given by
 * itemID, offer type and title.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class AppraiseOffersRequestBodyEntity(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "type") val type: String,
    @Json(name = "objects") val offersList: List<AssetEntity>,
) {

    data class AssetEntity(
        @Json(name = "itemID") val itemId: String,
        @Json(name = "offerType") val offerType: String,
        @Json(name = "title") val title: String,
    )

}
