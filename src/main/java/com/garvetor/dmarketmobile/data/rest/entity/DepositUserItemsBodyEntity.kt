/*
 * Request body that Moshi writes as an assets array, each entry carrying item, class and game
 * identifiers.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class DepositUserItemsBodyEntity(
    @Json(name = "assets") val assetList: List<Item>
) {

    data class Item(
        @Json(name = "itemId") val itemId: String,
        @Json(name = "classId") val classId: String,
        @Json(name = "gameId") val gameId: String
    )
}
