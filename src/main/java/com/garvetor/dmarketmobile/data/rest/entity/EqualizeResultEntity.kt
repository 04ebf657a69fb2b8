/*
 * Wraps the JSON "offers" array of ItemEntity values for conversion to domain items.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.Item
import com.squareup.moshi.Json

data class EqualizeResultEntity(@Json(name = "offers") val itemList: List<ItemEntity>) {

    fun toItemList(): List<Item> = itemList.map { it.toItem() }

}
