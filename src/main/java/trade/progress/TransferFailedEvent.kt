/*
 * Event carrying a final failed or refused status and its trade error code.
 */
package trade.progress

import app.market.model.TradeErrorCode
import app.market.model.TransferStatus

class TransferFailedEvent(val transferStatus: TransferStatus, val transferError: TradeErrorCode): TradeEvent()
