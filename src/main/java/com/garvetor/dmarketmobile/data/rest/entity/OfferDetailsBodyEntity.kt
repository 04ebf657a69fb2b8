/*
 * Request body that serializes a list of item id strings under the JSON key items.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class OfferDetailsBodyEntity(
    @Json(name = "items") val itemIdList: List<String>
)
