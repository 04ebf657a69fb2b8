/*
 * Converts a CDN color range slider config into a FadedRangeChoice holding its two bounds, a null
 * third argument and the converted fade range.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.FilterChoice2 as FilterDisplayConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterColorRangeSliderConfigEntity

internal fun FilterColorRangeSliderConfigEntity.toModel(): FilterDisplayConfig =
    FilterDisplayConfig.RangeChoice.FadedRangeChoice(
        lowerBound,
        upperBound,
        null,
        fade = fade.toModel(),
    )
