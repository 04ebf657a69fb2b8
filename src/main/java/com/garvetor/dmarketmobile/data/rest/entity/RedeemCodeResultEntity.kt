/*
 * Response to redeeming a code; toItemList maps each item entity in turn into an Item model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.Item
import com.squareup.moshi.Json

data class RedeemCodeResultEntity(
    @Json(name = "items") val itemList: @JvmSuppressWildcards List<ItemEntity>
) {
    fun toItemList(): List<Item> = itemList.map(ItemEntity::toItem)
}
