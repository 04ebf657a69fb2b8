/*
 * Wraps the JSON displayCollapsed flag in an ExternalSource checkbox config, with expandability
 * chosen by the caller rather than by the JSON.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import filter.FilterCheckBoxesConfig

internal data class FilterExternalSourceConfigEntity(
    @Json(name = "displayCollapsed") val displayCollapsed: Boolean
) {

    fun toModel(isExpandable: Boolean): FilterCheckBoxesConfig {
        return FilterCheckBoxesConfig.ExternalSource(
            collapsed = displayCollapsed,
            isExpandable = isExpandable
        )
    }
}
