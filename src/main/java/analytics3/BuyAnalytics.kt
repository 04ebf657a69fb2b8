/*
 * Builds the analytics events for the buy flow. Each default method in the interface returns a new
 * AnalyticsEvent with a fixed name and, for some events, a Bundle of parameters, so any class that
 * implements the interface gets every event builder without extra code. The checkout and cart
 * events share one parameter layout. In that layout, a text label from BuyFlowHelper is added only
 * when the balance flag is known. Nothing is kept between calls.
 */
package analytics3

import analytics.event.AnalyticsEvent
import android.os.Bundle
import androidx.core.os.bundleOf

interface BuyAnalytics {

    fun beginCheckoutEvent(
        value: Double,
        currency: String,
        balanceSufficiency: Boolean?,
        itemsWithIndicesList: List<Bundle>
    ): AnalyticsEvent {
        // The list is turned into an array so it goes in as an array of bundles; an empty list
        // gives an empty array, and the "items" key is still present.
        val params = bundleOf(
            "flow_name" to "buy flow",
            "value" to value,
            "currency" to currency,
            "items" to itemsWithIndicesList.toTypedArray()
        )

        // A null flag leaves "balance_sufficiency" out entirely; true is stored as "Enough" and
        // false as "Not Enough".
        balanceSufficiency?.let {
            params.putString("balance_sufficiency", BuyFlowHelper.sufficiencyLabel(it))
        }

        return AnalyticsEvent(
            name = "begin_checkout",
            parameters = params
        )
    }

    /**
     * Unlike the checkout and cart events, this one carries the transaction id and has no
     * "flow_name" key.
     */
    fun buySuccessEvent(
        transactionId: String,
        value: Double,
        currency: String
    ): AnalyticsEvent = AnalyticsEvent(
        name = "buy_success",
        parameters = bundleOf(
            "transaction_id" to transactionId,
            "value" to value,
            "currency" to currency
        )
    )

    fun clickOnBuyEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "click_on_buy"
    )

    fun clickOnBuyPopupEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "click_on_buy_popup"
    )

    fun gpClickedEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "gp_clicked"
    )

    fun sumConfirmedEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "sum_confirmed"
    )

    fun successfullyPurchasedEvent(
        transactionId: String,
        value: Double,
        currency: String
    ): AnalyticsEvent = AnalyticsEvent(
        name = "successfully_purchased",
        parameters = bundleOf(
            "flow_name" to "buy flow",
            "value" to value,
            "currency" to currency
        )
    )

    fun viewCartEvent(
        value: Double,
        currency: String,
        balanceSufficiency: Boolean?,
        itemsWithIndicesList: List<Bundle>
    ): AnalyticsEvent {
        val params = bundleOf(
            "flow_name" to "buy flow",
            "value" to value,
            "currency" to currency,
            "items" to itemsWithIndicesList.toTypedArray()
        )

        // Same rule as the checkout event: the label key is added only for a non-null flag.
        balanceSufficiency?.let {
            params.putString("balance_sufficiency", BuyFlowHelper.sufficiencyLabel(it))
        }

        return AnalyticsEvent(
            name = "view_cart",
            parameters = params
        )
    }
}
