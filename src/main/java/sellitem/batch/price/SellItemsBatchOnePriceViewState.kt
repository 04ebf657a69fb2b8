/*
 * State for the price sheet; a non-null warning makes the label visible.
 */
package sellitem.batch.price

import app.mvi2.ViewState
import app.filter.label.TextState

data class SellItemsBatchOnePriceViewState(
    val warningTextState: TextState? = null
) : ViewState
