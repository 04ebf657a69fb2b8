/*
 * Holds kotlinx-serializable bounds and an optional list of step values for a numeric range slider
 * filter.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterNumericRangeSliderConfigEntity(
    val lowerBound: Float,
    val upperBound: Float,
    val steps: List<Float>?,
)
