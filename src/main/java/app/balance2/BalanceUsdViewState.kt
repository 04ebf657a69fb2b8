/*
 * Immutable view state carrying preformatted balance strings, an optional converted total, and
 * text states for the selected currency and two KYC statuses.
 */
package app.balance2

import app.mvi2.ViewState
import app.ui.textstyle.TextState

data class BalanceUsdViewState(
    val totalBalance: String,
    val totalBalanceConverted: String?,
    val pendingWithdrawals: String,
    val reservedBalance: String,
    val availableForWithdrawBalance: String,
    val cashbackBalance: String,
    val selectedCurrencyTextViewState: TextState,
    val kycIdentityStatusTextViewState: TextState,
    val kycAddressStatusTextViewState: TextState
) : ViewState
