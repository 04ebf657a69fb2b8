/*
 * Immutable state the exchange view renders: back button, balance and step progress.
 */
package exchange

import app.mvi2.ViewState

data class ExchangeViewState(
    val isBackButtonVisible: Boolean,
    val balance: String,
    val stepTitlesResourceId: Int?,
    val completedStepCount: Int,
) : ViewState
