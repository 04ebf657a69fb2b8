/*
 * Converts a CDN sticker combo config into a StickersComboCountChoice, passing its lower bound,
 * upper bound and steps through by position.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.FilterChoice2 as FilterDisplayConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterStickerComboConfigEntity

internal fun FilterStickerComboConfigEntity.toModel(): FilterDisplayConfig = FilterDisplayConfig.StickersComboCountChoice(
    lowerBound,
    upperBound,
    steps
)
