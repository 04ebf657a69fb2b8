/*
 * Sheet state: one Element per currency, whose id holds the code sent back on selection.
 */
package app.currency

import app.mvi2.ViewState
import app.filter.label.TextState

data class CurrencyViewState(
    val elementsList: List<Element>,
) : ViewState {

    data class Element(
        val id: String,
        val titleTextState: TextState,
        val isSelected: Boolean,
    )
}
