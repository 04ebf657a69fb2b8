/*
 * Decodes a target's title and its string-to-string attribute map, and passes both unchanged into
 * the target item model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.TargetItem

data class SearchTargetItemEntity(
    @Json(name = "Title") val title: String,
    @Json(name = "Attributes") val attributeMap: Map<String, String>
) {
    fun toTargetItem() = TargetItem(title, attributeMap)
}
