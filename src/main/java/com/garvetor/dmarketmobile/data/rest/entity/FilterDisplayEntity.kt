/*
 * Converts a filter's parsed display description into a FilterDisplayModel. toModel first chooses
 * a FilterDisplayType from the "type" string together with the names or count of the filter's
 * params. It then converts the one optional config entity that fits that type. When that config is
 * absent, or the type takes no config, the result falls back to FilterCheckBoxesConfig.Empty. The
 * Color type is the exception: it falls back to Checked instead.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import filter.FilterCheckBoxesConfig
import filter.FilterDisplayModel
import filter.FilterDisplayType

internal data class FilterDisplayEntity(
    @Json(name = "type") val type: String,
    @Json(name = "checkBoxesConfig") val checkBoxesConfig: FilterCheckBoxesConfigEntity?,
    @Json(name = "externalSourceConfig") val externalSourceConfig: FilterExternalSourceConfigEntity?,
    @Json(name = "inputsConfig") val inputsConfig: FilterInputsConfigEntity?,
    @Json(name = "numericRangeSliderConfig") val numericRangeSliderConfig: FilterNumericRangeSliderConfigEntity?,
    @Json(name = "colorRangeSliderConfig") val colorRangeSliderConfig: FilterColorRangeSliderConfigEntity?
) {

    /**
     * The type depends on paramsList as well as on "type". For example, "Inputs" whose first param
     * is "paintSeed" gives Inputs.PaintSeed, while "Inputs" with any other first param or an empty
     * list gives Unknown.
     */
    fun toModel(paramsList: List<FilterParamsEntity>): FilterDisplayModel {
        val filterDisplayType = when (type) {
            FILTER_DISPLAY_TYPE_HIDDEN -> {
                when {
                    // A param named sagaAddress or walletId anywhere in the list turns a hidden
                    // filter into HiddenWithWallet.
                    paramsList.any { it.name == FILTER_PARAMS_NAME_SAGA_ADDRESS || it.name == FILTER_PARAMS_NAME_WALLET_ID } ->
                        FilterDisplayType.HiddenWithWallet

                    else -> FilterDisplayType.Hidden
                }
            }

            FILTER_DISPLAY_TYPE_INPUTS -> {
                // Only the first param is checked, and firstOrNull sends an empty list to Unknown
                // instead of throwing.
                when (paramsList.firstOrNull()?.name) {
                    FILTER_PARAMS_NAME_PAINT_SEED -> FilterDisplayType.Inputs.PaintSeed
                    else -> FilterDisplayType.Unknown
                }
            }

            FILTER_DISPLAY_TYPE_EXTERNAL_SOURCE -> {
                when (paramsList.firstOrNull()?.name) {
                    FILTER_PARAMS_NAME_STICKERS -> FilterDisplayType.ExternalSource
                    else -> FilterDisplayType.Unknown
                }
            }

            FILTER_DISPLAY_TYPE_NUMERIC_RANGE_SLIDER -> {
                when {
                    // Exactly two params are required. floatValueFrom plus floatValueTo gives
                    // NumericFromTo, two params with other names give Numeric, and one or three
                    // params give Unknown.
                    paramsList.size == 2 -> {
                        when {
                            paramsList.any { it.name == FILTER_PARAMS_NAME_FLOAT_VALUE_FROM } &&
                                    paramsList.any { it.name == FILTER_PARAMS_NAME_FLOAT_VALUE_TO } -> FilterDisplayType.Slider.NumericFromTo

                            else -> FilterDisplayType.Slider.Numeric
                        }
                    }

                    else -> FilterDisplayType.Unknown
                }
            }

            // Color is decided by the type string alone, with no check on the params.
            FILTER_DISPLAY_TYPE_COLOR -> FilterDisplayType.Checkable.Color
            FILTER_DISPLAY_TYPE_COLOR_RANGE_SLIDER -> {
                when {
                    // Only the param count is checked here, not the param names.
                    paramsList.size == 2 -> FilterDisplayType.Slider.ColorRange
                    else -> FilterDisplayType.Unknown
                }
            }

            FILTER_DISPLAY_TYPE_CHECKBOXES -> FilterDisplayType.Checkable.CheckBoxes
            else -> FilterDisplayType.Unknown
        }
        // This when is an expression with no else branch, so it must cover every FilterDisplayType
        // subtype, and a new subtype needs a branch here.
        val filterCheckboxesModel = when (filterDisplayType) {
            is FilterDisplayType.Checkable.CheckBoxes -> {
                checkBoxesConfig?.toModel()
            }

            is FilterDisplayType.Checkable.Color -> {
                // Unlike CheckBoxes, a Color filter with no checkBoxesConfig gets a Checked config
                // rather than ending up Empty.
                checkBoxesConfig?.toModel()
                    ?: FilterCheckBoxesConfig.Checked()
            }

            is FilterDisplayType.Slider.ColorRange -> {
                colorRangeSliderConfig?.toModel()
            }

            is FilterDisplayType.Slider.Numeric,
            is FilterDisplayType.Slider.NumericFromTo -> {
                numericRangeSliderConfig?.toModel()
            }

            is FilterDisplayType.Inputs -> {
                inputsConfig?.toModel()
            }

            is FilterDisplayType.ExternalSource -> {
                // An external source config is always built as non-expandable on this path, while
                // its collapsed state still comes from the JSON.
                externalSourceConfig?.toModel(
                    isExpandable = false
                )
            }

            is FilterDisplayType.HiddenWithWallet,
            is FilterDisplayType.Hidden,
            is FilterDisplayType.Unknown -> null
        }
        // A null from any branch, whether from a missing config or a hidden or unknown type,
        // becomes Empty, so the model never holds a null config.
        return FilterDisplayModel(
            type = filterDisplayType,
            filterCheckboxesModel = filterCheckboxesModel
                ?: FilterCheckBoxesConfig.Empty(),
        )
    }

    companion object {
        /**
         * These values are compared case-sensitively with the JSON "type" field, and any value not
         * listed maps to Unknown.
         */
        private const val FILTER_DISPLAY_TYPE_HIDDEN = "Hidden"
        private const val FILTER_DISPLAY_TYPE_NUMERIC_RANGE_SLIDER = "NumericRangeSlider"
        private const val FILTER_DISPLAY_TYPE_CHECKBOXES = "CheckBoxes"
        private const val FILTER_DISPLAY_TYPE_EXTERNAL_SOURCE = "ExternalSource"
        private const val FILTER_DISPLAY_TYPE_INPUTS = "Inputs"
        private const val FILTER_DISPLAY_TYPE_COLOR = "Color"
        private const val FILTER_DISPLAY_TYPE_COLOR_RANGE_SLIDER = "ColorRangeSlider"

        /**
         * These names are matched exactly against FilterParamsEntity.name.
         */
        private const val FILTER_PARAMS_NAME_SAGA_ADDRESS = "sagaAddress"
        private const val FILTER_PARAMS_NAME_WALLET_ID = "walletId"
        private const val FILTER_PARAMS_NAME_FLOAT_VALUE_FROM = "floatValueFrom"
        private const val FILTER_PARAMS_NAME_FLOAT_VALUE_TO = "floatValueTo"
        private const val FILTER_PARAMS_NAME_PAINT_SEED = "paintSeed"
        private const val FILTER_PARAMS_NAME_STICKERS = "stickerNames"
    }
}
