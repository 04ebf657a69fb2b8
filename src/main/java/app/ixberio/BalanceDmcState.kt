package app.ixberio

import app.mvi2.ViewState

/**
 * The DMC tab's total balance, formatted; empty until the balance arrives.
 */
data class BalanceDmcState(val balanceText: String) : ViewState
