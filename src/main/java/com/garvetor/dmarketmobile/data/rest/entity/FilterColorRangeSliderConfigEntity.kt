/*
 * Moshi-mapped color slider bounds; toModel builds a ColorRangeSlider.Model and converts the
 * nested fade through its own toModel.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import g7.FilterCheckBoxesConfig

data class FilterColorRangeSliderConfigEntity(
    @Json(name = "lowerBound") val lowerBound: Float,
    @Json(name = "upperBound") val upperBound: Float,
    @Json(name = "fade") val fade: FilterColorRangeSliderConfigFadeEntity,
) {
    fun toModel(): FilterCheckBoxesConfig {
        // The result is returned as the broader FilterCheckBoxesConfig type.
        return FilterCheckBoxesConfig.ColorRangeSlider.Model(
            lowerBound = lowerBound,
            upperBound = upperBound,
            fade = fade.toModel()
        )
    }
}
