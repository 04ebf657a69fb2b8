package com.garvetor.dmarketmobile.data.rest.entity.mapper

import domain.FilterDisplayConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterCheckBoxesConfigEntity

/**
 * Arguments are positional, so their order must match the CheckBoxesChoice constructor.
 */
internal fun FilterCheckBoxesConfigEntity.toModel(): FilterDisplayConfig = FilterDisplayConfig.CheckBoxesChoice(
    displayCollapsed,
    multiSelection,
    singleOption
)
