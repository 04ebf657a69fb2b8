/*
 * Static factories in WithdrawEventFactory build withdraw-flow analytics events. Success carries
 * currency, amount and value; the two click events carry flow_name; the transfer-link event has no
 * parameters.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

/**
 * Methods return a new withdraw event on every call and never read the interface argument.
 */
public interface WithdrawEvents {

    abstract class WithdrawEventFactory {
        /**
         * amount is a String while value is a double, so they are stored as two entries of
         * different types. For example, amount "10.00" and value 10.0 become one string entry and
         * one double entry.
         */
        public static AnalyticsEvent withdrawFundsSuccessEvent(WithdrawEvents withdrawEvents, String currencyCode, String amount, double value) {
            return new AnalyticsEvent("withdraw_funds_success",
                    BundleKt.bundleOf(TuplesKt.to("currency", currencyCode), TuplesKt.to("amount", amount), TuplesKt.to("value", value)));
        }

        public static AnalyticsEvent clickOnWithdrawFundsEvent(WithdrawEvents withdrawEvents, String source) {
            return new AnalyticsEvent("click_on_withdraw_funds",
                    BundleKt.bundleOf(TuplesKt.to("flow_name", source)));
        }

        /**
         * Same flow_name packing as clickOnWithdrawFundsEvent; only the event name marks the popup
         * path.
         */
        public static AnalyticsEvent clickOnWithdrawFundsPopupEvent(WithdrawEvents withdrawEvents, String source) {
            return new AnalyticsEvent("click_on_withdraw_funds_popup",
                    BundleKt.bundleOf(TuplesKt.to("flow_name", source)));
        }

        public static AnalyticsEvent transferLinkOpenEvent(WithdrawEvents withdrawEvents) {
            return new AnalyticsEvent("transfer_link_open", null);
        }
    }
}
