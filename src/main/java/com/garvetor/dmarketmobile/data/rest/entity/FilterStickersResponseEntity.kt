/*
 * Moshi-mapped sticker filter response that toModel turns into a FilterStickerResponse, converting
 * every sticker entry and the search keys through their own toModel methods.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.FilterStickerResponse

data class FilterStickersResponseEntity(
    @Json(name = "objects") val objects: List<FilterStickerEntity>,
    @Json(name = "searchKeys") val searchKeys: FilterStickerSearchKeysEntity
) {

    fun toModel(): FilterStickerResponse {
        val filterStickers = objects.map { it.toModel() }
        // The local val shadows the property, but the right side still reads the property.
        val searchKeys = searchKeys.toModel()

        return FilterStickerResponse(filterStickers, searchKeys)
    }

}
