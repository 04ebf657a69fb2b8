/*
 * Builds the analytics events for depositing funds and items, and two trade-flow events on the
 * inventory side. Each default method creates a new AnalyticsEvent from its name and parameters
 * and keeps no state. Parameter keys repeat across events, but their value types differ: "value"
 * is a String in some events and a Double in others, so consumers must read it by the type that
 * the specific event uses.
 */
package analytics3

import analytics.event.AnalyticsEvent
import androidx.core.os.bundleOf

interface DepositAnalytics {

    /**
     * The flow name is nullable, and bundleOf still writes the "flow_name" key with a null value,
     * so the key is always present.
     */
    fun balanceButtonEvent(flowName: String?, balanceButton: String): AnalyticsEvent =
        AnalyticsEvent(
            name = "balance_button",
            parameters = bundleOf(
                "flow_name" to flowName,
                "balance_btn" to balanceButton
            )
        )

    fun chooseDepositPaymentMethodEvent(
        flowName: String,
        verification: String,
        paymentMethod: String
    ): AnalyticsEvent = AnalyticsEvent(
        name = "choose_deposit_payment_method",
        parameters = bundleOf(
            "flow_name" to flowName,
            "verification" to verification,
            "payment_method" to paymentMethod
        )
    )

    fun clickOnDepositFundsEvent(currency: String): AnalyticsEvent = AnalyticsEvent(
        name = "click_on_deposit_funds",
        parameters = bundleOf("currency" to currency)
    )

    /**
     * The flow name is fixed to "deposit funds flow". The other deposit events take it from the
     * caller.
     */
    fun depositFundsBtnInPopupEvent(verification: String): AnalyticsEvent =
        AnalyticsEvent(
            name = "deposit_funds_btn_in_popup",
            parameters = bundleOf(
                "flow_name" to "deposit funds flow",
                "verification" to verification
            )
        )

    /**
     * "value" is stored as a String here, while depositFundsSuccessEvent stores it as a Double.
     */
    fun depositFundsBtnInPopupLastStepEvent(
        flowName: String,
        verification: String,
        paymentMethod: String,
        value: String,
        currency: String
    ): AnalyticsEvent = AnalyticsEvent(
        name = "deposit_funds_btn_in_popup_last_step",
        parameters = bundleOf(
            "flow_name" to flowName,
            "verification" to verification,
            "payment_method" to paymentMethod,
            "value" to value,
            "currency" to currency
        )
    )

    /**
     * Carries no parameters, only the event name.
     */
    fun depositFundsRestrictionsEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "deposit_funds_restrictions"
    )

    /**
     * This event carries the transaction id and a numeric value, but no flow name or payment
     * method.
     */
    fun depositFundsSuccessEvent(
        transactionId: String,
        currency: String,
        value: Double
    ): AnalyticsEvent = AnalyticsEvent(
        name = "deposit_funds_success",
        parameters = bundleOf(
            "transaction_id" to transactionId,
            "currency" to currency,
            "value" to value
        )
    )

    fun depositItemsExchangeFlowEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "deposit_items_exchange_flow"
    )

    fun depositItemsSellFlowEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "deposit_items_sell_flow"
    )

    fun depositItemsSellNowFlowEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "deposit_items_sell_now_flow"
    )

    /**
     * Same parameter set as the popup last-step event, with the keys in a different order; Bundle
     * lookups do not depend on order.
     */
    fun fundsSuccessfullyDepositedEvent(
        flowName: String,
        paymentMethod: String,
        verification: String,
        value: String,
        currency: String
    ): AnalyticsEvent = AnalyticsEvent(
        name = "funds_have_been_successfully_deposited",
        parameters = bundleOf(
            "flow_name" to flowName,
            "payment_method" to paymentMethod,
            "verification" to verification,
            "value" to value,
            "currency" to currency
        )
    )

    /**
     * Verification defaults to null, so callers can leave it out.
     */
    fun getGoToRefillEvent(
        flowName: String,
        value: String,
        currency: String,
        verification: String? = null
    ): AnalyticsEvent {
        val params = bundleOf(
            "flow_name" to flowName,
            "value" to value,
            "currency" to currency
        )

        // Unlike balanceButtonEvent, a null value here leaves the key out instead of storing null,
        // so readers must handle the missing "verification" key.
        verification?.let {
            params.putString("verification", it)
        }

        return AnalyticsEvent(
            name = "go_to_refill",
            parameters = params
        )
    }

    /**
     * Both parameters are fixed and mark the inventory side of the trade flow.
     */
    fun tradeAcceptTradeOnSteamButtonEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "trade_accept_trade_on_steam_button",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to "trade inventory side"
        )
    )

    fun tradeSuccessfullyDepositItemsEvent(): AnalyticsEvent = AnalyticsEvent(
        name = "trade_successfully_deposit_items",
        parameters = bundleOf(
            "flow_name" to "trade flow",
            "trade_side" to "trade inventory side"
        )
    )
}
