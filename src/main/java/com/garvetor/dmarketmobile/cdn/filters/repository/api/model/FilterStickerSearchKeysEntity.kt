/*
 * Holds the two search key strings, common and bySlot, read from JSON.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterStickerSearchKeysEntity(
    val common: String,
    val bySlot: String
)
