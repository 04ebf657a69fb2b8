/*
 * A market event to show the categories; it carries no data.
 */
package app.market

class ShowCategoriesEvent : MarketEvent()
