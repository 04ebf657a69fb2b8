/*
 * Turns the success and fail item id lists from JSON into an OffersActionResult by picking the
 * matching items from a list the caller supplies.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.Item
import com.squareup.moshi.Json
import app.market.model.OffersActionResult
import app.util.isTrue

data class OffersActionResultEntity(
    @Json(name = "success") val successItemIdList: List<String>?,
    @Json(name = "fail") val failItemIdList: List<String>?
) {

    fun toOffersActionResult(
        itemsList: List<Item>,
        gameIdList: List<String>?,
    ): OffersActionResult {
        // The filter keeps the caller's order; an item whose id is in neither list ends up in
        // neither result, and one in both lands in both.
        val successItemList = itemsList.filter { successItemIdList?.contains(it.itemId).isTrue() }
        // Game ids pass through unfiltered, with null becoming an empty list.
        val successGameIdList = gameIdList.orEmpty()
        val failItemList = itemsList.filter { failItemIdList?.contains(it.itemId).isTrue() }
        return OffersActionResult(
            successItemsList = successItemList,
            successItemGameIdList = successGameIdList,
            failItemsList = failItemList,
        )
    }

}
