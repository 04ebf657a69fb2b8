package trade.progress

import model.TransferError
import model.TransferStatus

/**
 * Carries a refused or failed status, or an unknown failure, to the listener.
 */
class TransferFailedEvent(val transferStatus: TransferStatus, val transferError: TransferError): TradeEvent()
