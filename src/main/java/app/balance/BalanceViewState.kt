/*
 * Immutable balance screen state holding display-ready country code and balance text.
 */
package app.balance

import app.mvi2.ViewState

data class BalanceViewState(
    val paymentCountry: String,
    val balance: String
) : ViewState
