/*
 * Holds a color fade's from and to strings and copies them unchanged into FilterColorFade.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import g7.FilterColorFade

data class FilterColorRangeSliderConfigFadeEntity(
    @Json(name = "from") val from: String,
    @Json(name = "to") val to: String,
) {
    fun toModel(): FilterColorFade {
        return FilterColorFade(
            from = from,
            to = to
        )
    }
}
