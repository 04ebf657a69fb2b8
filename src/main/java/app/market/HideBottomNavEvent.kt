/*
 * A market event to hide the bottom navigation, carrying a refreshing flag.
 */
package app.market

class HideBottomNavEvent(val refreshing: Boolean) : MarketEvent()
