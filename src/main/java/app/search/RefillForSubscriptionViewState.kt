/*
 * Refill screen snapshot, replaced via copy() as the balance, shortfall, loading flag and deposit
 * address arrive.
 */
package app.search

import app.mvi2.ViewState
import app.ui.actionbar.ActionBarTitleState

data class RefillForSubscriptionViewState(
    val actionBarTitleState: ActionBarTitleState,
    val isLoadingShown: Boolean,
    val dmcBalanceAmount: String,
    val refillDmtAmount: String,
    val address: String?

) : ViewState
