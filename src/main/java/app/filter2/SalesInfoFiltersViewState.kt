/*
 * Holds the screen state of a sales-info filter list as one flat list of rows plus the apply
 * button's text. Each row kind works out a string id from its own content, so callers can tell
 * rows apart.
 */
package app.filter2

import androidx.annotation.DrawableRes
import app.market.model.AttributeKey
import app.market.model.SalesInfoFilterValue
import app.mvi2.ViewState
import app.filter.label.TextState as UiText
import app.filter.label.TextState
import com.garvetor.dmarketmobile.presentation.view.ChipsFlexBoxLayout

data class SalesInfoFiltersViewState(
    val elements: List<FilterListItem>,
    val applyButtonTextState: UiText,
) : ViewState {

    sealed interface FilterListItem {
        val id: String

        data class TitleItem(
            val titleTextState: TextState
        ) : FilterListItem {
            /**
             * The id is the decimal string of the text state's hash code, so equal title text
             * states give equal ids.
             */
            override val id = titleTextState.hashCode().toString()
        }

        data class FilterItem(
            val key: AttributeKey,
            @param:DrawableRes val iconResId: Int,
            val titleTextState: TextState,
            val selectedValue: TextState,
        ) : FilterListItem {
            override val id = key.key
        }

        data class OptionItem(
            val parentKey: AttributeKey,
            val filterValue: SalesInfoFilterValue,
            val titleTextState: TextState,
            val isSelected: Boolean
        ) : FilterListItem {
            /**
             * Only the value text forms the id, so options under different parent keys with the
             * same text get the same id.
             */
            override val id = filterValue.valueText
        }

        data class InputItem(
            val parentKey: AttributeKey,
            val titleTextState: TextState,
            val isSingleInput: Boolean,
            val inputType: Int,
            val inputLimit: Int,
            val value: String?,
            val isDisableEditTextValueInitialize: Boolean,
            val values: Set<ChipsFlexBoxLayout.ChipElement>?,
            val warningTextState: UiText?,
            val isError: Boolean,
        ) : FilterListItem {
            /**
             * This is the same string a FilterItem for that key uses, so the two rows can carry
             * equal ids.
             */
            override val id = parentKey.key
        }

        object SpaceItem : FilterListItem {
            override val id = SPACE_ID

            private const val SPACE_ID: String = "space"
        }
    }
}
