/*
 * Converts a CDN filter param into FilterParams, resolving its sticker group from the name and
 * building its list of choices.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.FilterChoice
import app.market.model.FilterParams
import app.market.model.StickerGroup

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterParamsEntity

internal fun FilterParamsEntity.toModel(
    isStickerComboFilter: Boolean,
    isColorFilter: Boolean,
): FilterParams {
    val group = StickerGroup.find(name)
    // For a sticker combo filter whose group is ComboIdentical, the CDN choices are replaced by
    // one fixed choice titled "Identical" with value "true". Every other case falls through the
    // elvis to the CDN choices, which drop empty-valued entries before mapping and become null if
    // none remain.
    val choices = when {
        isStickerComboFilter -> when(group) {
            StickerGroup.StickersCombo.ComboIdentical -> {
                listOf(
                    FilterChoice(
                        title = "Identical",
                        value = "true",
                        parentValue = name,
                        choicesList = null,
                        colorConfig = null
                    )
                )
            }

            else -> null
        }

        else -> null
    } ?: choicesList
        ?.filterTo(ArrayList()) { it.value.isNotEmpty() }
        ?.map { it.toModel(isColorFilter, name) }
        ?.takeIf { it.isNotEmpty() }

    // A top-level param has no parent: its name becomes its value and is passed to each of its
    // choices as their parentValue.
    return FilterParams(
        value = name,
        parentValue = null,
        choicesList = choices,
        group = group,
        includedFromFilterId = includedFromFilterId,
    )
}
