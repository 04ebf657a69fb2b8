/*
 * Converts a CDN numeric range slider config into a NumericRangeChoice with its lower bound, upper
 * bound and steps, passed through unchanged and by position.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.FilterChoice2 as FilterDisplayConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterNumericRangeSliderConfigEntity

internal fun FilterNumericRangeSliderConfigEntity.toModel(): FilterDisplayConfig =
    FilterDisplayConfig.RangeChoice.NumericRangeChoice(
        lowerBound,
        upperBound,
        steps,
    )
