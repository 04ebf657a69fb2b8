/*
 * Two-factor screen state: loading flag plus an optional error message resource id.
 */
package twofa2

import app.mvi2.ViewState

data class TwoFAVerificationViewState(
    val isLoadingShown: Boolean,
    val errorMessageResourceId: Int?,
) : ViewState
