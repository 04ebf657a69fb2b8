/*
 * Holds everything the filter screen draws: flags for the loading indicator and the reset and
 * apply controls, plus an ordered list of elements, each a variant of one sealed hierarchy
 * carrying only the data its row needs. Every variant exposes a string id. Nearly all types are
 * data classes or data objects, so two states with equal fields compare equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.mvi2.ViewState
import app.filter.label.TextState
import app.stickers.filter.StickersFilterViewState

data class FilterViewState(
    val isLoadingShown: Boolean,
    val isResetShown: Boolean,
    val isApplyShown: Boolean,
    val elementList: List<FilterElement>,
) : ViewState {

    sealed class FilterElement {
        /**
         * Each variant must supply this id. Nothing here checks that ids are unique within
         * elementList.
         */
        abstract val id: String

        data class PriceRange(
            override val id: String,
            val valuePrefix: String,
            val fromValue: String,
            val toValue: String
        ) : FilterElement()

        /**
         * The bounds are values from and to as strings, while minValue and maxValue are floats.
         * Nothing here keeps steps and stepTitles the same length.
         */
        data class NumericRange(
            override val id: String,
            val titleTextState: TextState?,
            val fromValue: String,
            val toValue: String,
            val minValue: Float,
            val maxValue: Float,
            val prefixText: String?,
            val suffixText: String?,
            val isDecimal: Boolean,
            val steps: List<String>?,
            val stepTitles: List<TextState?>?,
            val trackConfig: TrackConfig,
            val isInputEnabled: Boolean,
            val level: Int,
        ) : FilterElement() {
            sealed interface TrackConfig {
                /**
                 * StepTrack is a plain class, so two with the same values are not equal. A
                 * NumericRange holding a new StepTrack therefore never equals an otherwise
                 * identical one.
                 */
                class StepTrack(val firstValue: Int, val secondValue: Int) : TrackConfig
                data object Default : TrackConfig
                /**
                 * Inside TrackConfig the name Float means this object, not kotlin.Float, so code
                 * written there that needs the number type must qualify it.
                 */
                data object Float : TrackConfig
            }
        }

        data class Input(
            override val id: String,
            val placeholder: String,
            val inputType: Int,
            val inputLimit: Int
        ) : FilterElement()

        /**
         * parentId points at another element's id. Nothing here checks that such an element
         * exists.
         */
        data class InputValue(
            override val id: String,
            val parentId: String,
            val value: String
        ) : FilterElement()

        data class Choice(
            override val id: String,
            val label: TextState,
            val isSelected: Boolean,
            @DrawableRes val selectionIconResId: Int,
            val level: Int,
            val isExpandable: Boolean,
            val isExpanded: Boolean,
            val colorOptionConfig: ColorConfig?
        ) : FilterElement() {
            /**
             * Both fields are packed ARGB colour ints. A null colorOptionConfig on Choice means
             * the row has no colour pair.
             */
            data class ColorConfig(
                @ColorInt val color1: Int,
                @ColorInt val color2: Int
            )
        }

        data class SingleChoice(
            override val id: String,
            val label: TextState,
            val isSelected: Boolean
        ) : FilterElement()

        data class Option(
            override val id: String,
            val label: TextState,
            val selectedChildTitlesList: List<TextState>?,
            val isNew: Boolean,
            val isExpanded: Boolean,
            val isExpandable: Boolean,
            val level: Int
        ) : FilterElement()

        data class ViewMore(
            override val id: String,
            val label: TextState
        ) : FilterElement()

        data class OptionSearchFilter(
            override val id: String,
            val query: String
        ) : FilterElement()

        data class Stickers(
            override val id: String,
            val stickersList: List<StickersFilterViewState.StickerItem.Sticker>
        ) : FilterElement()

        /**
         * Separator, NothingFound and the two Space types carry only an id, so instances with the
         * same id are equal.
         */
        data class Separator(override val id: String) : FilterElement()

        data class OptionExplanation(
            override val id: String,
            val label: TextState,
        ) : FilterElement()

        data class NothingFound(override val id: String) : FilterElement()

        data class SpaceSmall(override val id: String) : FilterElement()

        data class SpaceLarge(override val id: String) : FilterElement()
    }
}
