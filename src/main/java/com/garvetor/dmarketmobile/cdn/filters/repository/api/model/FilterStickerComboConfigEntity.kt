/*
 * Serializable float range from lowerBound to upperBound, with an optional list of steps.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterStickerComboConfigEntity(
    val lowerBound: Float,
    val upperBound: Float,
    val steps: List<Float>?
)
