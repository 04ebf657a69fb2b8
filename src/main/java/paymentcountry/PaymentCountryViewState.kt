package paymentcountry

import app.mvi2.ViewState
import app.filter.label.TextState

/**
 * View state of the payment country screen.
 *
 * @property isLoadingShown                     true if the loading progress will be shown on screen
 * @property actionBarTitleTextState            text state of the toolbar's title
 * @property actionBarButtonDrawableResId       drawable resource id for the button in the toolbar
 * @property elementList                        list of the country items
 */
data class PaymentCountryViewState(
    val isLoadingShown: Boolean,
    val actionBarTitleTextState: TextState,
    val actionBarButtonDrawableResId: Int,
    val elementList: List<Element>
) : ViewState {
    /**
     * Shared by the nested elements, which cannot hold their own constants.
     */
    companion object {
        private val EMPTY_TEXT: String = ""
    }

    /**
     * Sealed class representing an item in the country list.
     */
    sealed class Element {
        /**
         * A data class representing a country item.
         *
         * @property id unique id of the country
         * @property title title displayed to the user in the list of countries
         * @property isSelected [Boolean] `true` if the country item is selected
         */
        data class Item(
            val id: String,
            val title: String,
            val isSelected: Boolean
        ) : Element()

        /**
         * An object representing a placeholder item of the country list. It's used if
         * a populated country list can't be created.
         */
        object Placeholder : Element() {
            /**
             * The placeholder has no id, title or selection, and its text is always empty.
             */
            private val placeholderText: String = EMPTY_TEXT
        }
    }
}
