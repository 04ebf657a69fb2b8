/*
 * Event naming a tab; MarketFragment moves the pager to its index, with or without animation.
 */
package app.market

class ScreenSelectedEvent(
    val screen: MarketTab,
    val animated: Boolean
) : MarketEvent()
