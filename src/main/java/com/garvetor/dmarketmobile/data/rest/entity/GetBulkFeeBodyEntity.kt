/*
 * One item's fee query, sent inside a bulk fee request, with prices carried as strings.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

/**
 * gameId and itemTitle are non-null; the other four fields may be null.
 */
data class GetBulkFeeBodyEntity(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "itemTitle") val itemTitle: String,
    @Json(name = "offerType") val offerType: String?,
    @Json(name = "operationType") val operationType: String?,
    @Json(name = "sellingPrice") val sellingPrice: String?,
    @Json(name = "youWillGet") val youWillGet: String?,
)
