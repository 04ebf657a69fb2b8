/*
 * Builds the Filter model from a parsed filter. The display type is resolved from the params
 * first, and each param is then converted with a flag that is set only for Color filters. The
 * params are then reordered, and a missing isNotTreeFilter becomes false.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.Filter
import com.squareup.moshi.Json
import filter.FilterDisplayType

internal data class FilterEntity(
    @Json(name = "title") val title: String,
    @Json(name = "display") val display: FilterDisplayEntity,
    @Json(name = "params") val paramsList: List<FilterParamsEntity>,
    @Json(name = "isNotTreeFilter") val isNotTreeFilter: Boolean?
) {

    fun toModel(): Filter {
        // The display model must be resolved before the params are mapped, because the
        // useEnumIntParam flag depends on its type.
        val displayModel = display.toModel(
            paramsList = paramsList
        )
        return Filter(
            title = title,
            display = displayModel,
            paramsList = paramsList
                .map {
                    it.toModel(
                        useEnumIntParam = displayModel.type is FilterDisplayType.Checkable.Color
                    )
                }
                // params whose name contains "from" go first
                .sortedBy {
                    // sortedBy is stable and false sorts before true, so [priceTo, priceFrom]
                    // becomes [priceFrom, priceTo], and params within each group keep their order.
                    !it.name.contains("from", ignoreCase = true)
                },
            isNotTreeFilter = isNotTreeFilter ?: false
        )
    }
}
