/*
 * Moshi-mapped sticker entry whose JSON image and title keys become imageUrl and name, copied
 * positionally into FilterSticker.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.FilterSticker

data class FilterStickerEntity(
    @Json(name = "image") val imageUrl: String,
    @Json(name = "title") val name: String,
    @Json(name = "slug") val slug: String
) {

    fun toModel(): FilterSticker {
        return FilterSticker(imageUrl, name, slug)
    }
}
