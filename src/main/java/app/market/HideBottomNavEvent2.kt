/*
 * A market event to hide the bottom navigation; it carries no data.
 */
package app.market

class HideBottomNavEvent2 : MarketEvent()
