/*
 * Converts a nested filter-choice tree into FilterChoiceModel, giving each child its parent's
 * value. Color filters drop their children and may expose a two-value range instead.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import g7.FilterChoiceModel
import g7.FilterChoiceRange

data class FilterChoiceEntity(
    @Json(name = "title") val title: String,
    @Json(name = "value") val value: String,
    @Json(name = "choices") val choicesList: List<FilterChoiceEntity>?,
) {
    fun toModel(
        isColorFilter: Boolean,
        parentValue: String,
    ): FilterChoiceModel {
        // Children are converted recursively as non-color choices with this value as their parent,
        // and a null or empty list becomes null.
        val choices = if (!isColorFilter) {
            choicesList
                ?.map { choice -> choice.toModel(isColorFilter = false, parentValue = value) }
                ?.takeIf { it.isNotEmpty() }
        } else {
            null
        }

        // True only for a color filter with exactly two children, so the index access below cannot
        // fail; for example, children "red" and "blue" give range first "red" and second "blue".
        val disableMultiSelection = isColorFilter && choicesList?.size == 2

        return FilterChoiceModel(
            title = title,
            value = value,
            parentValue = parentValue,
            choices = choices,
            range = choicesList?.takeIf { disableMultiSelection }?.let {
                FilterChoiceRange(
                    first = choicesList[0].value,
                    second = choicesList[1].value
                )
            }
        )
    }
}
