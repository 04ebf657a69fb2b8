/*
 * Converts a parsed page of items into the ItemsPage model. Missing objects or
 * closedFavoriteOffers arrays become empty lists, and the total and cursor pass through.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.ItemsPage

data class ItemsEntity(
    @Json(name = "objects") val objectList: List<ItemEntity>?,
    @Json(name = "closedFavoriteOffers") val closedOffers: List<ClosedOfferEntity>?,
    @Json(name = "total") val total: TotalEntity,
    @Json(name = "cursor") val cursor: String?
) {
    /**
     * gameId is stamped onto every closed offer, while supportsLockStatus only goes to each item's
     * own conversion and defaults to false.
     */
    fun toItems(
        supportsLockStatus: Boolean = false,
        gameId: String
    ): ItemsPage {
        return ItemsPage(
            itemList = objectList?.map { it.toItem(supportsLockStatus) } ?: emptyList(),
            closedOffers = closedOffers?.map { it.toModel(gameId) } ?: listOf(),
            total = total.toTotal(),
            cursor = cursor
        )
    }
}
