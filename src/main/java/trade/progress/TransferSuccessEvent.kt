package trade.progress

import model.TransferStatus

/**
 * Posted for completed or partially completed transfers, together with that transfer's asset map.
 */
class TransferSuccessEvent(val transferStatus: TransferStatus, val assetMap: Map<*, *>): TradeEvent()
