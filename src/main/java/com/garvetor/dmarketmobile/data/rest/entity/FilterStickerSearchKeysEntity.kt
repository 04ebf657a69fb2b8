/*
 * Moshi-mapped pair of search key strings, common and bySlot, which toModel copies positionally
 * into FilterStickerSearchKeys.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.FilterStickerSearchKeys

data class FilterStickerSearchKeysEntity(
    @Json(name = "common") val common: String,
    @Json(name = "bySlot") val bySlot: String
) {

    fun toModel() = FilterStickerSearchKeys(common, bySlot)
}
