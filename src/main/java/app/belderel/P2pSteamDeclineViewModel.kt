/*
 * Picks the buyer or seller decline texts once, as the only state, and on confirmation emits a
 * close event followed by an open-link event.
 */
package app.belderel

import app.mvi2.BaseViewModel
import app.resources3.ResourceIds2

class P2pSteamDeclineViewModel(
    type: TradeRole,
    private val tradeOfferLink: String
) : BaseViewModel<ActionIds, SteamDeclineEvent>() {

    init {
        stateLiveData().value = when (type) {
            TradeRole.BUYER -> ActionIds(
                reasonText = ResourceIds2.buyerDeclineReason,
                footnote = ResourceIds2.buyerDeclineFootnote
            )
            TradeRole.SELLER -> ActionIds(
                reasonText = ResourceIds2.sellerDeclineReason,
                footnote = ResourceIds2.sellerDeclineFootnote
            )
        }
    }

    fun confirmDecline() {
        // CloseFlow is set before OpenUrlEvent, so the view gets the dismissal first and then the
        // link.
        eventLiveData().value = CloseFlow()
        eventLiveData().value = OpenUrlEvent(tradeOfferLink)
    }
}
