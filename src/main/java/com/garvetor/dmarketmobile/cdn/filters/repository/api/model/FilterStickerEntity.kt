/*
 * Decodes one sticker filter entry, where the JSON keys image and title map to imageUrl and name.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterStickerEntity(
    @SerialName("image")
    val imageUrl: String,
    @SerialName("title")
    val name: String,
    val slug: String
)
