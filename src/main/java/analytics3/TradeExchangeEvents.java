package analytics3;

import analytics.event.AnalyticsEvent;

/**
 * Each method ignores its argument and returns a new event without parameters.
 */
public interface TradeExchangeEvents {

    abstract class Factory {
        public static AnalyticsEvent favoritesView(TradeExchangeEvents tradeExchangeEvents) {
            return new AnalyticsEvent("favorites_view", null);
        }

        public static AnalyticsEvent exchangeView(TradeExchangeEvents tradeExchangeEvents) {
            return new AnalyticsEvent("exchange_view", null);
        }
    }
}
