/*
 * Holds the dialog message and colour style, both taken from the screen type.
 */
package app.pricing.confirmation

import app.mvi2.ViewState
import app.filter.label.TextState

data class PriceConfirmationViewState(
    val messageTextState: TextState,
    val screenStyle: PriceConfirmationScreenType.PriceConfirmationScreenStyle,
) : ViewState
