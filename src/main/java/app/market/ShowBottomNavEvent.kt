/*
 * A market event to show the bottom navigation, carrying an interactive flag.
 */
package app.market

class ShowBottomNavEvent(val interactive: Boolean) : MarketEvent()
