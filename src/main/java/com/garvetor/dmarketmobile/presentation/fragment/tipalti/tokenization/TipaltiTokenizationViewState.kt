/*
 * Immutable screen state pairing action bar details (title resource, payment country, balance)
 * with a timer text that may be null.
 */
package com.garvetor.dmarketmobile.presentation.fragment.tipalti.tokenization

import app.mvi2.ViewState

data class TipaltiTokenizationViewState(
    val actionBarState: ActionBarState,
    val timerValue: String?
) : ViewState {

    data class ActionBarState(val actionBarTitleResourceId: Int, val paymentCountry: String, val balance: String)
}
