/*
 * Maps a group of filters tied to a place from JSON into domain PlacedFilters, converting each
 * filter and resolving the place string.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.Place
import domain.PlacedFilters

data class PlacedFiltersEntity(
    @Json(name = "filters") val filters: List<FilterEntity>,
    @Json(name = "place") val place: String,
) {
    fun toModel(): PlacedFilters {
        return PlacedFilters(
            filters = filters.map { it.toModel() },
            place = Place.from(place),
        )
    }
}
