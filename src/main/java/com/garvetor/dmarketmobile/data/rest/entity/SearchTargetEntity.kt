/*
 * Holds the decoded "items" array and maps each entry, in order, to a target item.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SearchTargetEntity(@Json(name = "items") val itemList: List<SearchTargetItemEntity>) {
    fun toTargetItemList() = itemList.map(SearchTargetItemEntity::toTargetItem)
}
