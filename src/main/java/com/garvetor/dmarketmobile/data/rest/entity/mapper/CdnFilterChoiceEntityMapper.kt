/*
 * Converts a CDN filter choice, and its nested choices recursively, into a FilterChoice. A color
 * filter keeps no child choices; instead it turns its sub-choices into a color pair.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.FilterChoice
import app.market.model.FilterChoiceColorConfig

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterChoiceEntity

/**
 * Children are mapped as non-color choices, with this choice's value as their parentValue. An
 * empty child list becomes null, and a color list that is null or not of size two leaves
 * colorConfig null.
 */
internal fun FilterChoiceEntity.toModel(
    isColorFilter: Boolean,
    parentValue: String
): FilterChoice = FilterChoice(
    title = title,
    value = value,
    parentValue = parentValue,
    choicesList = choicesList
        ?.takeIf { !isColorFilter }
        ?.map { it.toModel(false, value) }
        ?.takeIf { it.isNotEmpty() },
    // A color filter carries exactly two choices: its two colors
    colorConfig = choicesList
        ?.takeIf { isColorFilter && it.size == 2 }
        ?.let {
            FilterChoiceColorConfig(
                color1Hex = it[0].value,
                color2Hex = it[1].value,
            )
        }
)
