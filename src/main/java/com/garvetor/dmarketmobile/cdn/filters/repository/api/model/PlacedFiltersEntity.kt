/*
 * Groups a list of filters under an optional place, which is null when absent.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PlacedFiltersEntity constructor(
    val filters: List<FilterEntity>,
    val place: String? = null,
)
