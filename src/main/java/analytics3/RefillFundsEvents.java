/*
 * Declares a marker interface whose nested Factory builds click events for choosing how to refill
 * funds, one each for the buy, exchange and target flows; every event is created new with a fixed
 * name and a null second argument.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

public interface RefillFundsEvents {

    abstract class Factory {
        public static AnalyticsEvent clickBuyFlow(RefillFundsEvents refillFundsEvents) {
            return new AnalyticsEvent("click_on_refill_funds_buy_flow", null);
        }

        public static AnalyticsEvent clickExchangeFlow(RefillFundsEvents refillFundsEvents) {
            return new AnalyticsEvent("click_on_refill_funds_exchange_flow", null);
        }

        public static AnalyticsEvent clickTargetFlow(RefillFundsEvents refillFundsEvents) {
            return new AnalyticsEvent("click_on_refill_funds_target_flow", null);
        }
    }
}
