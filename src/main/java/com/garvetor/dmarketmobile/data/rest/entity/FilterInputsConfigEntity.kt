/*
 * Holds a text-input filter's settings read from JSON and turns them into the domain Inputs
 * config.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.FilterCheckBoxesConfig

data class FilterInputsConfigEntity(
    @Json(name = "placeholder") val placeholder: String,
    @Json(name = "displayCollapsed") val displayCollapsed: Boolean,
) {
    /**
     * The declared return type is the FilterCheckBoxesConfig supertype, not Inputs.
     */
    fun toModel(): FilterCheckBoxesConfig =
        FilterCheckBoxesConfig.Inputs(
            displayCollapsed = displayCollapsed,
            placeholder = placeholder,
        )
}
