/*
 * Moshi request body identifying an item by title, game ID and an attribute map whose values may
 * be null.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class TargetTimeLimitsBodyEntity(
    @Json(name = "ItemTitle") val itemTitle: String,
    @Json(name = "AttributesV2") val attributeMap: Map<String, Any?>,
    @Json(name = "GameID") val gameId: String,
)
