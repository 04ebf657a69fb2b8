/*
 * Sell feature store built from an info dialog use case and SellReducer, starting from a state
 * made of the dialog config. Every action, whether it comes through processAction or sendAction,
 * is queued on one channel that getInitialActions hands to the base class.
 */
package app.sell.mvi

import app.actions.ChannelAction
import app.mvi.FeatureStore
import app.sell.mvi.model.SellAction
import app.sell.mvi.model.SellResult
import app.sell.mvi.model.SellState
import dialog.model.SolteDorDialogConfig
import infodialog.InfoDialogUseCaseFactory
import kotlinx.coroutines.channels.Channel

class SellViewModel(
    useCaseFactory: InfoDialogUseCaseFactory,
    reducer: SellReducer,
    private val dialogConfig: SolteDorDialogConfig
) : FeatureStore<SellAction, SellResult, SellState>(
    useCaseFactory.create(),
    reducer
) {

    /**
     * Buffered, so send suspends only while the buffer is full.
     */
    private val actionChannel = Channel<SellAction>(Channel.BUFFERED)

    override fun getInitialActions(): List<ChannelAction> = listOf(ChannelAction.Send(actionChannel))

    override suspend fun processAction(action: SellAction) = sendAction(action)

    override fun getInitialState() = SellState(dialogConfig)

    suspend fun sendAction(action: SellAction) {
        actionChannel.send(action)
    }
}
