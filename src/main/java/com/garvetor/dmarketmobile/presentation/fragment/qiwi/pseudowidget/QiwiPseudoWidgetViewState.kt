/*
 * Immutable state for the pseudo-widget screen. It holds the action bar contents and the proceed
 * button text, and the view model replaces it with copies that change one field at a time.
 */
package com.garvetor.dmarketmobile.presentation.fragment.qiwi.pseudowidget

import app.filter.label.TextState
import app.mvi2.ViewState

data class QiwiPseudoWidgetViewState(
    val actionBarState: ActionBarState,
    val proceedButtonTextState: TextState
) : ViewState {

    override fun toString(): String {
        return "QiwiPseudoWidgetViewState(actionBarState=$actionBarState, proceedButtonTextState=$proceedButtonTextState)"
    }

    /**
     * The country and balance are preformatted strings, empty until the view model's observers
     * deliver values.
     */
    data class ActionBarState(
        val actionBarViewTitleResourceId: Int,
        val paymentCountry: String,
        val balance: String
    ) {

        override fun toString(): String {
            return "ActionBarState(actionBarViewTitleResourceId=$actionBarViewTitleResourceId, paymentCountry=$paymentCountry, balance=$balance)"
        }
    }
}
