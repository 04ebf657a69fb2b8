/*
 * Event carrying a completed or partially completed status with the transfer's asset map.
 */
package trade.progress

import app.market.model.TransferStatus

class TransferSuccessEvent(val transferStatus: TransferStatus, val assetMap: Map<String, String>): TradeEvent()
