/*
 * Redeem screen state: loading flag plus an optional error resource id.
 */
package redeem

import app.mvi2.ViewState

data class RedeemCodeViewState(
    val isLoadingShown: Boolean,
    val errorResourceId: Int?,
) : ViewState
