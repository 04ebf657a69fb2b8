package trade.progress

import app.market.model.TradeErrorCode
import app.market.model.TransferStatus

/**
 * The host of the transfer progress screen; it gets the outcome of the tracked transfer.
 */
interface TradeProgressNavigator {
    fun onTransferSucceeded(transferStatus: TransferStatus, assetMap: Map<String, String>)

    fun onTransferFailed(transferStatus: TransferStatus, transferError: TradeErrorCode)
}
