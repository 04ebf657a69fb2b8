/*
 * A market event to show search, sent as a new instance.
 */
package app.market

class ShowSearchEvent : MarketEvent()
