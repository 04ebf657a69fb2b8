/*
 * An event that carries a URL. TradeTimerFragment opens it through DialogUtils.openUrl.
 */
package trade.timer

class OpenUrlEvent(
    val url: String,
) : TradeTimerEvent()
