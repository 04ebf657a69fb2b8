/*
 * A market event to show the settings; it carries no data.
 */
package app.market

class ShowSettingsEvent : MarketEvent()
