package trade.timer

/**
 * The trade offer was declined: the host leaves the trade flow.
 */
object TransferFailedEvent : TradeTimerEvent()
