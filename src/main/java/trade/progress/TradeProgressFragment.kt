/*
 * Screen that shows trade progress and turns its view model's transfer events into navigation
 * callbacks. The Koin-provided TradeProgressViewModel posts TradeEvent instances. The generic
 * handleEvent casts each event to TradeEvent, and the typed overload passes either the status and
 * asset map or the status and error code to the TradeProgressNavigator listener. Nothing happens
 * when no listener is attached, and state transitions are ignored.
 */
package trade.progress

import androidx.fragment.app.Fragment
import app.mvi2.ViewEvent
import app.mvi2.ViewModelScreen
import app.mvi2.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.garvetor.dmarketmobile.R
import kotlin.reflect.KClass

class TradeProgressFragment : ViewModelScreen<ViewState, ViewEvent>(R.layout.fragment_trade_progress) {

    companion object {

        fun newInstance(): Fragment = TradeProgressFragment()
    }

    override val viewModel: TradeProgressViewModel by viewModel()

    override val listenerClass: KClass<*> = TradeProgressNavigator::class

    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {}

    override fun handleEvent(event: ViewEvent) = handleEvent(event as TradeEvent)

    protected fun handleEvent(event: TradeEvent) {
        when (event) {
            is TransferSuccessEvent -> {
                (listener as TradeProgressNavigator?)?.onTransferSucceeded(event.transferStatus, event.assetMap)
            }
            is TransferFailedEvent -> {
                (listener as TradeProgressNavigator?)?.onTransferFailed(event.transferStatus, event.transferError)
            }
        }
    }

}
