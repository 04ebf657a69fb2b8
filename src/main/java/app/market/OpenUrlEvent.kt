/*
 * Event that carries the URL MarketFragment passes to the router's openUrl.
 */
package app.market

class OpenUrlEvent(
    val url: String
) : MarketEvent()
