package tradeurl

/**
 * Closes the withdraw trade URL screen.
 */
object CloseEvent : TradeUrlEvent()
