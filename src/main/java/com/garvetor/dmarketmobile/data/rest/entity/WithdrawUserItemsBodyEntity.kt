/*
 * Request body for a withdrawal: Moshi writes each string key's list of items under
 * assetsByTrades, together with a requestId string.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class WithdrawUserItemsBodyEntity(
    @Json(name = "assetsByTrades") val assetsByTrades: Map<String, List<Item>>,
    @Json(name = "requestId") val requestId: String,
) {
    /**
     * One asset in a list, written as its id, classId and gameId strings.
     */
    data class Item(
        @Json(name = "id") val id: String,
        @Json(name = "classId") val classId: String,
        @Json(name = "gameId") val gameId: String,
    )
}
