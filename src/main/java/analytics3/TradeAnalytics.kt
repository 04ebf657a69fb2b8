/*
 * Builds the analytics events for the trade flow. Each event is created fresh with a fixed name
 * and a "trade_side" tag for the market, inventory or both sides.
 */
package analytics3

import analytics.event.AnalyticsEvent
import android.os.Bundle
import androidx.core.os.bundleOf

interface TradeAnalytics {

    /**
     * The amount is stored as a String under "value".
     */
    fun tradeAutoSelectEvent(currency: String, amount: String): AnalyticsEvent =
        AnalyticsEvent(
            name = "trade_auto_select",
            parameters = bundleOf(
                "flow_name" to "trade flow",
                "trade_side" to "trade market side",
                "currency" to currency,
                "value" to amount
            )
        )

    /**
     * The items list becomes an array of bundles; an empty list still writes the "items" key.
     */
    fun tradeButtonEvent(
        currency: String,
        amount: String,
        itemsWithIndicesList: List<Bundle>
    ): AnalyticsEvent = AnalyticsEvent(
        name = "trade_button",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to "trade market side",
            "currency" to currency,
            "value" to amount,
            "items" to itemsWithIndicesList.toTypedArray()
        )
    )

    fun clickOnExchangeInventoryEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "click_on_exchange_inventory"
    )

    fun tradeCreatingTradeEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "trade_creating_trade",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to "trade inventory side"
        )
    )

    /**
     * "value" is a Double here, unlike the String amount in the market-side events, and the side
     * is "trade both side".
     */
    fun itemsWereExchangedEvent(
        currency: String,
        value: Double
    ): AnalyticsEvent = AnalyticsEvent(
        name = "items_were_exchanged_successfully",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to "trade both side",
            "currency" to currency,
            "value" to value
        )
    )
}
