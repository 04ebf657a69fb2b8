package tradeurl

import app.mvi2.BaseViewModel
import app.mvi2.ViewState

/**
 * The withdraw trade URL host has no state of its own: its content is the trade URL screen, and
 * back closes it.
 */
class EmptyViewModel : BaseViewModel<ViewState, TradeUrlEvent>(), RestrictionState {

    fun onBackClicked() {
        events.value = CloseEvent
    }

    /** The trade URL screen saved the URL: back to the withdraw, as the exchange host goes back (ExchangeViewModel.onTradeUrlReady). */
    override fun onTradeUrlReady() {
        events.value = CloseEvent
    }
}
