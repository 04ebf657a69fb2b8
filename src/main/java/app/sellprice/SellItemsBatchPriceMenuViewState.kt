/*
 * Holds the menu rows the dialog submits to its adapter; each Element's id names the price type it
 * picks.
 */
package app.sellprice

import app.filter.label.TextState
import app.mvi2.ViewState

data class SellItemsBatchPriceMenuViewState(
    val elements: List<Element>
) : ViewState {

    data class Element(
        val id: String,
        val iconDrawableRes: Int?,
        val titleTextState: TextState,
        val matchedItemsCounterTextState: TextState,
        val isSelected: Boolean,
        val isEnabled: Boolean
    )
}
