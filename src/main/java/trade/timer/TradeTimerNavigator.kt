package trade.timer

import app.market.model.TradeErrorCode
import app.market.model.TransferStatus

/**
 * The host of the trade timer screen; it takes over when the tracked trade ends.
 */
interface TradeTimerNavigator {
    fun openTransferAssets(transferStatus: TransferStatus, assetMap: Map<String, String>)

    fun openTransferError(transferStatus: TransferStatus, transferError: TradeErrorCode)

    fun onTransferFailed()
}
