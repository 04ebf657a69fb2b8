/*
 * Declares a marker interface whose nested Factory builds a single fixed-name subscription event
 * with a null second argument.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

public interface SubscriptionEvents {

    abstract class Factory {
        public static AnalyticsEvent subscription(SubscriptionEvents subscriptionEvents) {
            return new AnalyticsEvent("subscription", null);
        }
    }
}
