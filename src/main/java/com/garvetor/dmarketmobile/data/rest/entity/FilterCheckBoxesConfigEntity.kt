/*
 * Moshi-mapped checkbox filter settings; toModel copies the three JSON flags unchanged into
 * FilterCheckBoxesConfig.Model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import g7.FilterCheckBoxesConfig

data class FilterCheckBoxesConfigEntity(
    @Json(name = "displayCollapsed") val displayCollapsed: Boolean,
    @Json(name = "singleOption") val singleOption: Boolean,
    @Json(name = "multiSelection") val multiSelection: Boolean,
) {
    fun toModel(): FilterCheckBoxesConfig {
        // Named arguments keep singleOption and multiSelection matched even though their order
        // differs from the fields.
        return FilterCheckBoxesConfig.Model(
            displayCollapsed = displayCollapsed,
            multiSelection = multiSelection,
            singleOption = singleOption,
        )
    }
}
