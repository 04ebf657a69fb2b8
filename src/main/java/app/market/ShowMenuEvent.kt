/*
 * A market event to show the menu; it carries no data.
 */
package app.market

class ShowMenuEvent : MarketEvent()
