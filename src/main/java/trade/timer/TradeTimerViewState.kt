/*
 * Immutable screen state holding a loading flag, countdown text and optional bot details, which
 * the view model replaces or copies.
 */
package trade.timer

import app.filter.label.TextState
import app.mvi2.ViewState

data class TradeTimerViewState(
    val isLoadingShown: Boolean,
    val timerValue: String,
    val botInfoState: BotInfoState?
) : ViewState {

    data class BotInfoState(
        val botNameTextState: TextState,
        val botLevelTextState: TextState,
        val botRegistrationDateTextState: TextState
    )
}
