/*
 * One-off event asking the screen to open a fetched URL in its context.
 */
package tradeurl

class OpenUrlEvent(val url: String) : TradeUrlEvent()
