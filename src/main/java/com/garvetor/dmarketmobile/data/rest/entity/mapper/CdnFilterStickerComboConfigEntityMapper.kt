package com.garvetor.dmarketmobile.data.rest.entity.mapper

import domain.FilterDisplayConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterStickerComboConfigEntity

/**
 * Bounds and steps pass through unchanged, in constructor order.
 */
internal fun FilterStickerComboConfigEntity.toModel(): FilterDisplayConfig = FilterDisplayConfig.StickersComboCountChoice(
    lowerBound,
    upperBound,
    steps
)
