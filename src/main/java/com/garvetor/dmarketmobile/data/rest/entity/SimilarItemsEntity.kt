/*
 * Reads the objects array as ItemEntity values and maps each one, keeping the order, to an Item
 * model using one shared supportsLockStatus flag.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.Item
import com.squareup.moshi.Json

data class SimilarItemsEntity(
    @Json(name = "objects")
    val objectList: List<ItemEntity>
) {
    fun toItems(supportsLockStatus: Boolean = false): List<Item> = objectList.map { item ->
        item.toItem(supportsLockStatus)
    }
}
