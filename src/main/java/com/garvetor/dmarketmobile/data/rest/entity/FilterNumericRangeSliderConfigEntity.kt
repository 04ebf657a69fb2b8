/*
 * Maps a numeric range slider's JSON bounds and optional step list into the domain Slider config,
 * leaving the values unchanged.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.FilterCheckBoxesConfig

data class FilterNumericRangeSliderConfigEntity(
    @Json(name = "lowerBound") val lowerBound: Float,
    @Json(name = "upperBound") val upperBound: Float,
    @Json(name = "steps") val steps: List<Float>?,
) {
    fun toModel(): FilterCheckBoxesConfig =
        FilterCheckBoxesConfig.Numeric.Slider(
            lowerBound = lowerBound,
            upperBound = upperBound,
            steps = steps,
        )
}
