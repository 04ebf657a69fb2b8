/*
 * Turns a named filter and its optional choices from JSON into domain FilterParams, taking the
 * filter type from the name.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.FilterParams
import domain.FilterType

data class FilterParamsEntity(
    @Json(name = "name") val name: String,
    @Json(name = "choices") val choicesList: List<FilterChoiceEntity>?,
) {
    fun toModel(isColorFilter: Boolean): FilterParams {
        val filterType = FilterType.from(name)
        // Both a null and an empty choice list give null choices, and title is always null here.
        return FilterParams(
            name = name,
            title = null,
            choices = choicesList
                ?.map { it.toModel(isColorFilter, name) }
                ?.takeIf { it.isNotEmpty() },
            type = filterType,
        )
    }
}
