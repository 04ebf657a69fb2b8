package app.deposit.dmc

import app.mvi2.ViewState

/**
 * paymentCountry and balance stay empty strings until their loads succeed or report nothing.
 */
data class DepositDmcViewState(val isLoadingShown: Boolean,
                               val paymentCountry: String,
                               val balance: String,
                               // null when no deposit wallet address is known
                               val address: String?) : ViewState
