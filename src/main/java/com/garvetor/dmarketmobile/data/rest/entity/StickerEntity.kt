/*
 * Moves a sticker's name and its image URL, read from the image key, into a Sticker model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.Sticker
import com.squareup.moshi.Json

data class StickerEntity(
    @Json(name = "image")
    val imageUrl: String,
    @Json(name = "name")
    val name: String
) {
    fun toModel(): Sticker = Sticker(
        imageUrl = imageUrl,
        name = name
    )
}
