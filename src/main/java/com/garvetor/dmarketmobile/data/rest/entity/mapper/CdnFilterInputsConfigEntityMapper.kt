/*
 * Converts a CDN inputs config into an InputsChoice carrying its collapsed flag and placeholder,
 * both passed through by position.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.FilterChoice2 as FilterDisplayConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterInputsConfigEntity

internal fun FilterInputsConfigEntity.toModel(): FilterDisplayConfig = FilterDisplayConfig.InputsChoice(
    displayCollapsed,
    placeholder
)
