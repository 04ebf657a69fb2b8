/*
 * A market event to show the history; it carries no data.
 */
package app.market

class ShowHistoryEvent : MarketEvent()
