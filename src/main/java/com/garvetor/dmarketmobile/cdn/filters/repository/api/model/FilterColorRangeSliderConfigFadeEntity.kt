/*
 * Serializable pair of plain strings, from and to, nested as the fade field of
 * FilterColorRangeSliderConfigEntity.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterColorRangeSliderConfigFadeEntity(
    val from: String,
    val to: String
)
