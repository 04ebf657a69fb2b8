/*
 * Maps a filter's display entity, together with that filter's params, to a FilterDisplay in two
 * steps. First a DisplayMode is picked from the type string and the names or count of the params.
 * Then only the config field that belongs to that mode is read, so other configs on the same
 * entity are ignored. Color fill is the one mode that falls back to a default CheckBoxesChoice
 * rather than NoneChoice.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.DisplayMode
import app.market.model.FilterChoice2 as FilterDisplayConfig
import app.market.model.FilterDisplay

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterDisplayEntity
import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterParamsEntity

/**
 * Type strings are matched exactly and case-sensitively against these values.
 */
private const val FILTER_DISPLAY_TYPE_HIDDEN = "Hidden"
private const val FILTER_DISPLAY_TYPE_NUMERIC_RANGE_SLIDER = "NumericRangeSlider"
private const val FILTER_DISPLAY_TYPE_COLOR_RANGE_SLIDER = "ColorRangeSlider"
private const val FILTER_DISPLAY_TYPE_COLOR = "Color"
private const val FILTER_DISPLAY_TYPE_CHECKBOXES = "CheckBoxes"
private const val FILTER_DISPLAY_TYPE_INPUTS = "Inputs"
private const val FILTER_DISPLAY_TYPE_STICKER_COMBO = "StickerCombo"
private const val FILTER_DISPLAY_TYPE_EXTERNAL_SOURCE = "ExternalSource"

/**
 * Param names that steer the mode choice: stickerSlot is matched as a prefix, and the others by
 * exact equality.
 */
private const val FILTER_PARAMS_NAME_PAINT_SEED = "paintSeed"
private const val FILTER_PARAMS_NAME_STICKER_SLOT_PREFIX = "stickerSlot"
private const val FILTER_PARAMS_NAME_STICKER_BY_SLOT_POSITION = "bySlotPosition"
private const val FILTER_PARAMS_NAME_SAGA_ADDRESS = "sagaAddress"
private const val FILTER_PARAMS_NAME_WALLET_ID = "walletId"
private const val FILTER_PARAMS_NAME_FLOAT_VALUE_FROM = "floatValueFrom"
private const val FILTER_PARAMS_NAME_FLOAT_VALUE_TO = "floatValueTo"

/**
 * Picks a DisplayMode from the type string and the params, then the matching config; unknown types
 * or param shapes become Unsupported, and a missing config becomes NoneChoice.
 */
internal fun FilterDisplayEntity.toModel(
    paramsList: List<FilterParamsEntity>
): FilterDisplay {
    val displayMode: DisplayMode = when (type) {
        FILTER_DISPLAY_TYPE_HIDDEN -> {
            // A Hidden filter with a sagaAddress or walletId param becomes Storefront instead;
            // neither mode gets a config.
            if (paramsList.any { it.name == FILTER_PARAMS_NAME_SAGA_ADDRESS || it.name == FILTER_PARAMS_NAME_WALLET_ID }) {
                DisplayMode.Storefront
            } else {
                DisplayMode.Hidden
            }
        }

        FILTER_DISPLAY_TYPE_NUMERIC_RANGE_SLIDER -> {
            when {
                // The count is checked first, so three params, even with both float bounds among
                // them, still give Unsupported.
                paramsList.size != 2 -> {
                    DisplayMode.Unsupported
                }

                // Decimal only when both float bounds are present, e.g. params "floatValueFrom"
                // and "floatValueTo" give Decimal; any other pair gives Integer.
                paramsList.any { it.name == FILTER_PARAMS_NAME_FLOAT_VALUE_FROM } &&
                        paramsList.any { it.name == FILTER_PARAMS_NAME_FLOAT_VALUE_TO }
                -> {
                    DisplayMode.ValueMode.Decimal
                }

                else -> {
                    DisplayMode.ValueMode.Integer
                }
            }
        }

        FILTER_DISPLAY_TYPE_COLOR_RANGE_SLIDER -> {
            // Only the param count is checked here, not the param names.
            if (paramsList.size == 2) {
                DisplayMode.ValueMode.Color
            } else {
                DisplayMode.Unsupported
            }
        }

        FILTER_DISPLAY_TYPE_COLOR -> {
            DisplayMode.FillMode.Color
        }

        FILTER_DISPLAY_TYPE_CHECKBOXES -> {
            DisplayMode.FillMode.Default
        }

        FILTER_DISPLAY_TYPE_INPUTS -> {
            when {
                // Without a paintSeed param, an Inputs filter is Unsupported and gets no config,
                // even when inputsConfig is present.
                paramsList.any { it.name == FILTER_PARAMS_NAME_PAINT_SEED } -> {
                    DisplayMode.PatternMode.Pattern
                }

                else -> {
                    DisplayMode.Unsupported
                }
            }
        }

        FILTER_DISPLAY_TYPE_STICKER_COMBO -> {
            DisplayMode.StickerCombo
        }

        FILTER_DISPLAY_TYPE_EXTERNAL_SOURCE -> {
            when {
                // Both kinds of param are required. For example, stickerSlot1 plus bySlotPosition
                // gives Stickers, while stickerSlot1 alone gives Unsupported.
                paramsList.any { it.name.startsWith(FILTER_PARAMS_NAME_STICKER_SLOT_PREFIX) } &&
                        paramsList.any { it.name == FILTER_PARAMS_NAME_STICKER_BY_SLOT_POSITION } -> {
                    DisplayMode.Stickers
                }

                else -> {
                    DisplayMode.Unsupported
                }
            }
        }

        else -> {
            DisplayMode.Unsupported
        }
    }

    // This when is an expression with no else, so it must cover every DisplayMode. Each branch
    // reads only its own config field.
    val displayConfig: FilterDisplayConfig = when (displayMode) {
        DisplayMode.FillMode.Default -> {
            checkBoxesConfig?.toModel()
        }

        DisplayMode.FillMode.Color -> {
            // Color fill never ends up as NoneChoice: without a checkbox config it gets a
            // CheckBoxesChoice built from that class's defaults.
            checkBoxesConfig?.toModel() ?: FilterDisplayConfig.CheckBoxesChoice()
        }

        DisplayMode.ValueMode.Decimal -> {
            // Decimal and Integer read the same numeric config; only the mode tells them apart.
            numericRangeSliderConfig?.toModel()
        }

        DisplayMode.ValueMode.Integer -> {
            numericRangeSliderConfig?.toModel()
        }

        DisplayMode.ValueMode.Color -> {
            colorRangeSliderConfig?.toModel()
        }

        is DisplayMode.PatternMode -> {
            // Matched by type, so every PatternMode subtype reads inputsConfig.
            inputsConfig?.toModel()
        }

        DisplayMode.Stickers -> {
            // Stickers get their external-source config with isExpandable fixed to false.
            externalSourceConfig?.toModel(false)
        }

        DisplayMode.StickerCombo -> {
            stickerComboConfig?.toModel()
        }

        // Unsupported, Hidden and Storefront yield null here, which the elvis turns into
        // NoneChoice.
        DisplayMode.Unsupported -> {
            null
        }

        DisplayMode.Hidden -> {
            null
        }

        DisplayMode.Storefront -> {
            null
        }
    } ?: FilterDisplayConfig.NoneChoice()

    return FilterDisplay(
        type = displayMode,
        config = displayConfig
    )
}
