/*
 * Holds a filter's display description: a type string, nullable config objects for checkboxes,
 * external sources, inputs, numeric and color range sliders and sticker combos, plus optional
 * version-control entries.
 */
package com.garvetor.dmarketmobile.cdn.filters.repository.api.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization needs every key in the input unless the Json
 * instance allows otherwise; the nullable configs also accept an explicit null.
 */
@Serializable
data class FilterDisplayEntity(
    val type: String,
    val checkBoxesConfig: FilterCheckBoxesConfigEntity?,
    val externalSourceConfig: FilterExternalSourceConfigEntity?,
    val inputsConfig: FilterInputsConfigEntity?,
    val numericRangeSliderConfig: FilterNumericRangeSliderConfigEntity?,
    val colorRangeSliderConfig: FilterColorRangeSliderConfigEntity?,
    val stickerComboConfig: FilterStickerComboConfigEntity?,
    val versionControl: List<FilterVersionControlEntity>?,
)
