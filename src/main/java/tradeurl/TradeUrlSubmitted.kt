package tradeurl

/**
 * The trade URL was saved.
 */
object TradeUrlSubmitted : TradeUrlEvent()
