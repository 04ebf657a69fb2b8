/*
 * Follows one transfer from the repository and turns a final status into a view event. In init,
 * startTracking feeds each update into the observable transfer property. Its callback then posts a
 * failure or success event, stops tracking and sets handled.
 */
package trade.progress

import androidx.lifecycle.viewModelScope
import app.market.model.Transfer
import app.market.model.TradeErrorCode
import app.market.model.TransferStatus
import app.mvi2.BaseViewModel
import app.mvi2.ViewState
import app.payment2.TorreToRepository
import kotlin.properties.Delegates

class TradeProgressViewModel(
                             private val tradeProgressInteractor: TorreToRepository) :
        BaseViewModel<ViewState, TradeEvent>() {

    /**
     * Once this is set, the tracking callback drops every later update.
     */
    private var handled = false

    private var transfer: Transfer? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            // A null update that arrives before any final status counts as a failure with the
            // UNKNOWN code. Because handled stays false, tracking continues.
            if (new==null) {
                if (!handled) {
                    events.post(TransferFailedEvent(TransferStatus.FAILED, TradeErrorCode.UNKNOWN))
                }
            }
            else when (new.status) {
                // REFUSED and FAILED both produce a failure event that carries the transfer's own
                // status and error code.
                TransferStatus.REFUSED,
                TransferStatus.FAILED -> {
                    handled = true
                    tradeProgressInteractor.stopTracking()
                    events.post(TransferFailedEvent(new.status, new.transferError ))
                }

                TransferStatus.COMPLETED,
                TransferStatus.PARTIAL_COMPLETED -> {
                    handled = true
                    tradeProgressInteractor.stopTracking()
                    events.post(TransferSuccessEvent(new.status, new.assetMap))
                }
                else -> { }
            }
        }
    }

    init {
       tradeProgressInteractor.startTracking(viewModelScope) { transfer ->
            // updates are ignored once a final status was handled
            if (!handled) {
                this.transfer = transfer
            }
        }
    }
}
