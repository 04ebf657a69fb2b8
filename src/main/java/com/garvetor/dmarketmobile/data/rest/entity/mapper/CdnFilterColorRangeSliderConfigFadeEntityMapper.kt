/*
 * Converts a color slider's fade entity into a FilterFadeConfig, passing its from and to values
 * through unchanged.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.FilterFadeConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterColorRangeSliderConfigFadeEntity

internal fun FilterColorRangeSliderConfigFadeEntity.toModel() = FilterFadeConfig(
    from,
    to
)
