/*
 * Sell screen view state: back button visibility, title text and whether it is clickable, and the
 * balance string.
 */
package app.sell

import app.mvi2.ViewState
import app.filter.label.TextState

data class SellViewState(
    val isBackButtonVisible: Boolean,
    val titleTextViewState: TextState,
    val isTitleClickable: Boolean,
    val balance: String
) : ViewState
