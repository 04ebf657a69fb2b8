/*
 * Serializable slider config pairing float lower and upper bounds, not checked against each other,
 * with a nested fade object.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterColorRangeSliderConfigEntity(
    val lowerBound: Float,
    val upperBound: Float,
    val fade: FilterColorRangeSliderConfigFadeEntity
)
