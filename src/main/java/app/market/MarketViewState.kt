/*
 * View state holding the icon resource for the selected game filter, or null.
 */
package app.market

import app.mvi2.ViewState

data class MarketViewState(
    val gameFilterImageResId: Int?
) : ViewState
