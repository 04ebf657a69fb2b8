/*
 * Converts a CDN checkbox config entity into a CheckBoxesChoice, passing its collapsed,
 * multi-selection and single-option flags through by position.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.FilterChoice2 as FilterDisplayConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterCheckBoxesConfigEntity

internal fun FilterCheckBoxesConfigEntity.toModel(): FilterDisplayConfig = FilterDisplayConfig.CheckBoxesChoice(
    displayCollapsed,
    multiSelection,
    singleOption
)
