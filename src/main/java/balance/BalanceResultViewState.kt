/*
 * Immutable view state with a title resource id and two display strings.
 */
package balance

import app.mvi2.ViewState

data class BalanceResultViewState(
    val actionBarViewTitleResourceId: Int,
    val paymentCountry: String,
    val balance: String
) : ViewState
