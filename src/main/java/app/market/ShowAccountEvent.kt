/*
 * A market event to show the account; it carries no data.
 */
package app.market

class ShowAccountEvent : MarketEvent()
