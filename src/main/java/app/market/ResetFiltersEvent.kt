/*
 * A market event to reset the filters; it carries no data.
 */
package app.market

class ResetFiltersEvent : MarketEvent()
