/*
 * A market event to open search, sent as one shared object.
 */
package app.market

object OpenSearchEvent : MarketEvent()
