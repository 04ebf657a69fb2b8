/*
 * Builds analytics events for the sell flow through static factories in SellEventFactory. Click,
 * focus, view and popup events carry only a name, while price-type, source, button and success
 * events pack their arguments into a Bundle under fixed keys. Several keys recur across events:
 * flow_name, item_name, value, currency and amount. No state is kept between calls, so the
 * factories can be used in any order.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

import android.os.Bundle;
import app.deposit.SellSource;
import app.market.model.PriceType;
import java.util.List;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

/**
 * Methods return a new sell-flow event on every call and never read the interface argument.
 */
public interface SellEvents {

    /**
     * Abstract with only static methods, it serves as a namespace and is never instantiated.
     */
    abstract class SellEventFactory {
        public static AnalyticsEvent clickOnSellNowPopupEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("click_on_sell_now_popup", null);
        }

        public static AnalyticsEvent clickSellOfferShowDetailsEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("click_sell_offer_show_details", null);
        }

        public static AnalyticsEvent clickOnSellPopupEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("click_on_sell_popup", null);
        }

        /**
         * The change events (selling price, income) and the focus events below are four distinct
         * names with no payload.
         */
        public static AnalyticsEvent changeSellSellingPriceEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("change_sell_selling_price", null);
        }

        public static AnalyticsEvent changeSellYourIncomeEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("change_sell_your_income", null);
        }

        public static AnalyticsEvent focusOnSellSellingPriceEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("focus_on_sell_selling_price", null);
        }

        public static AnalyticsEvent focusOnSellYourIncomeEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("focus_on_sell_your_income", null);
        }

        /**
         * priceType is dereferenced for getName(), so a null priceType throws NullPointerException
         * before the event is built.
         */
        public static AnalyticsEvent changeSellPriceTypeEvent(SellEvents sellEvents, PriceType priceType) {
            return new AnalyticsEvent("change_sell_price_type",
                    BundleKt.bundleOf(TuplesKt.to("price_type", priceType.getName())));
        }

        public static AnalyticsEvent openSellPriceTypesEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("open_sell_price_types", null);
        }

        public static AnalyticsEvent closeSellPriceTypesEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("close_sell_price_types", null);
        }

        /**
         * Same single price_type entry as changeSellPriceTypeEvent; only the event name separates
         * a selection from a change.
         */
        public static AnalyticsEvent selectSellPriceTypeEvent(SellEvents sellEvents, PriceType priceType) {
            return new AnalyticsEvent("select_sell_price_type",
                    BundleKt.bundleOf(TuplesKt.to("price_type", priceType.getName())));
        }

        public static AnalyticsEvent selectSellP2pFlowEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("select_sell_p2p_flow", null);
        }

        /**
         * Both strings go in unchanged under flow_name and item_name. bundleOf stores a null
         * string as a null entry instead of rejecting it.
         */
        public static AnalyticsEvent inventoryAcceptTradeOnSteamEvent(SellEvents sellEvents, String source, String itemName) {
            return new AnalyticsEvent("inventory_accept_trade_on_steam",
                    BundleKt.bundleOf(TuplesKt.to("flow_name", source), TuplesKt.to("item_name", itemName)));
        }

        /**
         * items is a raw List that toArray copies into a Bundle[], so every element must be a
         * Bundle or toArray throws ArrayStoreException. For example, a list of two item Bundles
         * becomes a two-element array under "items", next to the scalar transaction_id, item_name,
         * value and currency.
         */
        public static AnalyticsEvent sellButtonEvent(SellEvents sellEvents, String transactionId, String itemName, double value, String currency, List items) {
            return new AnalyticsEvent("sell_button",
                    BundleKt.bundleOf(TuplesKt.to("transaction_id", transactionId), TuplesKt.to("item_name", itemName), TuplesKt.to("value", value), TuplesKt.to("currency", currency), TuplesKt.to("items", items.toArray(new Bundle[0]))));
        }

        public static AnalyticsEvent inventoryDepositItemsPopupEvent(SellEvents sellEvents, String source, String itemName) {
            return new AnalyticsEvent("inventory_deposit_items_popup",
                    BundleKt.bundleOf(TuplesKt.to("flow_name", source), TuplesKt.to("item_name", itemName)));
        }

        /**
         * Same packing as sellButtonEvent without transaction_id; items carries the same
         * Bundle-only requirement.
         */
        public static AnalyticsEvent sellButtonInPopupEvent(SellEvents sellEvents, String itemName, double value, String currency, List items) {
            return new AnalyticsEvent("sell_button_in_popup",
                    BundleKt.bundleOf(TuplesKt.to("item_name", itemName), TuplesKt.to("value", value), TuplesKt.to("currency", currency), TuplesKt.to("items", items.toArray(new Bundle[0]))));
        }

        /**
         * value is a primitive double, so it is stored as a double entry; currency stays a
         * separate string.
         */
        public static AnalyticsEvent sellNowSuccessEvent(SellEvents sellEvents, String itemName, double value, String currency) {
            return new AnalyticsEvent("sell_now_success",
                    BundleKt.bundleOf(TuplesKt.to("item_name", itemName), TuplesKt.to("value", value), TuplesKt.to("currency", currency)));
        }

        public static AnalyticsEvent sellP2pOfferCreationSuccessEvent(SellEvents sellEvents, String itemName) {
            return new AnalyticsEvent("sell_p2p_offer_creation_success",
                    BundleKt.bundleOf(TuplesKt.to("item_name", itemName)));
        }

        public static AnalyticsEvent sellSuccessEvent(SellEvents sellEvents, String itemName) {
            return new AnalyticsEvent("sell_success",
                    BundleKt.bundleOf(TuplesKt.to("item_name", itemName)));
        }

        /**
         * amount is a String while value is a double. For example, amount "3" and value 12.5 are
         * stored as one string entry and one double entry side by side.
         */
        public static AnalyticsEvent sellTabClickEvent(SellEvents sellEvents, String amount, double value, String currency) {
            return new AnalyticsEvent("sell_tab_click",
                    BundleKt.bundleOf(TuplesKt.to("amount", amount), TuplesKt.to("value", value), TuplesKt.to("currency", currency)));
        }

        /**
         * value is a boxed Double here, unlike the primitive double in the other events, so it may
         * be null; bundleOf then stores a null entry instead of a double.
         */
        public static AnalyticsEvent inventorySuccessfullyDepositItemEvent(SellEvents sellEvents, String transactionId, String itemName, Double value, String currency) {
            return new AnalyticsEvent("inventory_successfully_deposit_item",
                    BundleKt.bundleOf(TuplesKt.to("transaction_id", transactionId), TuplesKt.to("item_name", itemName), TuplesKt.to("value", value), TuplesKt.to("currency", currency)));
        }

        public static AnalyticsEvent clickOnSellP2pPopupEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("click_on_sell_p2p_popup", null);
        }

        /**
         * This event and itemSuccessfullySoldEvent share the same four keys, so only the event
         * name tells a listing from a sale.
         */
        public static AnalyticsEvent itemSuccessfullyPutOnSaleEvent(SellEvents sellEvents, String itemName, String amount, double value, String currency) {
            return new AnalyticsEvent("item_successfully_put_on_sale",
                    BundleKt.bundleOf(TuplesKt.to("item_name", itemName), TuplesKt.to("amount", amount), TuplesKt.to("value", value), TuplesKt.to("currency", currency)));
        }

        public static AnalyticsEvent clickSellBatchPreSetPriceInfoEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("click_sell_batch_pre_set_price_info", null);
        }

        public static AnalyticsEvent itemSuccessfullySoldEvent(SellEvents sellEvents, String itemName, String amount, double value, String currency) {
            return new AnalyticsEvent("item_successfully_sold",
                    BundleKt.bundleOf(TuplesKt.to("item_name", itemName), TuplesKt.to("amount", amount), TuplesKt.to("value", value), TuplesKt.to("currency", currency)));
        }

        /**
         * flow_name comes from sellSource.name(), so a null sellSource throws before the event is
         * built.
         */
        public static AnalyticsEvent clickOnSellEvent(SellEvents sellEvents, SellSource sellSource) {
            return new AnalyticsEvent("click_on_sell",
                    BundleKt.bundleOf(TuplesKt.to("flow_name", sellSource.name())));
        }

        public static AnalyticsEvent clickOnSellInventoryEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("click_on_sell_inventory", null);
        }

        /**
         * Same flow_name packing as clickOnSellEvent, under a different event name.
         */
        public static AnalyticsEvent clickOnSellNowEvent(SellEvents sellEvents, SellSource sellSource) {
            return new AnalyticsEvent("click_on_sell_now",
                    BundleKt.bundleOf(TuplesKt.to("flow_name", sellSource.name())));
        }

        public static AnalyticsEvent instantSellViewEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("instant_sell_view", null);
        }

        /**
         * The plain and instant "sell all" clicks are separate names with no payload.
         */
        public static AnalyticsEvent sellAllClickedEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("sell_all_clicked", null);
        }

        public static AnalyticsEvent instantSellAllClickedEvent(SellEvents sellEvents) {
            return new AnalyticsEvent("instant_sell_all_clicked", null);
        }
    }
}
