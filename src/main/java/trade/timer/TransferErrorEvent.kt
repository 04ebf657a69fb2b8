package trade.timer

import app.market.model.TransferError
import app.market.model.TransferStatus

/**
 * The fragment passes both fields unchanged to the navigator's openTransferError.
 */
class TransferErrorEvent(
    val transferStatus: TransferStatus,
    val transferError: TransferError,
) : TradeTimerEvent()
