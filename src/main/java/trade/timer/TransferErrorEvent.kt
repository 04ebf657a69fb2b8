/*
 * An event pairing a transfer status with an error code, for the navigator's openTransferError.
 */
package trade.timer

import app.market.model.TradeErrorCode
import app.market.model.TransferStatus

class TransferErrorEvent(
    val transferStatus: TransferStatus,
    val transferError: TradeErrorCode,
) : TradeTimerEvent()
