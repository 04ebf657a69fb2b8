/*
 * Immutable snapshot drawn by renderState; the view model replaces it through copy and never
 * mutates it.
 */
package tradeurl

import app.mvi2.ViewState

data class TradeUrlViewState(
    val errorCode: String?,
    val loadingSpinnerColorResourceId: Int,
    val nextButtonBackgroundResourceId: Int,
    val isLoadingShown: Boolean,
    val isErrorShown: Boolean,
) : ViewState
