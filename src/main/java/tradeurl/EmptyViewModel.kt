package tradeurl

import app.mvi2.BaseViewModel
import app.mvi2.ViewState

/**
 * The withdraw trade URL host has no state of its own: its content is the trade URL screen, and
 * back closes it.
 */
class EmptyViewModel : BaseViewModel<ViewState, TradeUrlEvent>() {

    fun onBackClicked() {
        events.value = CloseEvent
    }
}
