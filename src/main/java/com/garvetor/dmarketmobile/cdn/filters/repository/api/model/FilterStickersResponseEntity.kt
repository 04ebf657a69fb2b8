/*
 * Top-level sticker filter response: the sticker entries plus their shared search keys.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterStickersResponseEntity(
    val objects: List<FilterStickerEntity>,
    val searchKeys: FilterStickerSearchKeysEntity
)
