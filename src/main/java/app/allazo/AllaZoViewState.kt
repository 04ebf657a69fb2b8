/*
 * Immutable snapshot the fragment renders; null text fields hide their views.
 */
package app.allazo

import app.filter.label.TextState
import app.mvi2.ViewState

data class AllaZoViewState(
    val isLoadingVisible: Boolean,
    val isErrorVisible: Boolean,
    val isSuccessVisible: Boolean,
    val restrictedTitleTextState: TextState?,
    val restrictedTimeValue: String?,
    val pricePrefix: String,
    val payErrorResourceId: Int?,
    val feeTextState: TextState,
    val successIconResId: Int?,
    val successMessageTextState: TextState?,
    val successProceedButtonTextState: TextState?,
) : ViewState {
    /**
     * Content shows only when no other panel does; for example, isLoadingVisible true gives false.
     */
    val isContentVisible: Boolean = !(isLoadingVisible || isErrorVisible || isSuccessVisible)
}
