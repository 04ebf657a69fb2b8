/*
 * Immutable screen state: game filter icon resource plus offers and targets count labels.
 */
package app.history.state

import app.filter.label.TextState
import app.mvi2.ViewState

internal data class MyItemsViewState(
    val gameFilterImageResId: Int?,
    val totalOffersCountTextState: TextState?,
    val totalTargetsCountTextState: TextState?,
) : ViewState
