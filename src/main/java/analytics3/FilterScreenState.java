/*
 * Builds analytics events for review, promo, checkout, order, delivery and refund moments through
 * static factories nested in ListEntry. The argument is never dereferenced, so a caller may pass
 * null. No state is shared between calls, so the factories can be called in any order.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

/**
 * Each method ignores its argument and returns a new event without parameters.
 */
public interface FilterScreenState {

    /**
     * Abstract and without instance members, ListEntry cannot be instantiated and serves only as a
     * namespace, reached as FilterScreenState.ListEntry.
     */
    abstract class ListEntry {
        public static AnalyticsEvent reviewView(FilterScreenState filterScreenState) {
            // The first constructor argument is the event name. The null in second place is the
            // parameter bundle, left empty.
            return new AnalyticsEvent("review_view", null);
        }

        public static AnalyticsEvent promoView(FilterScreenState filterScreenState) {
            return new AnalyticsEvent("promo_view", null);
        }

        public static AnalyticsEvent checkoutStart(FilterScreenState filterScreenState) {
            return new AnalyticsEvent("checkout_start", null);
        }

        public static AnalyticsEvent checkoutComplete(FilterScreenState filterScreenState) {
            return new AnalyticsEvent("checkout_complete", null);
        }

        public static AnalyticsEvent checkoutCancel(FilterScreenState filterScreenState) {
            return new AnalyticsEvent("checkout_cancel", null);
        }

        /**
         * The order events (start, confirm, complete) are separate names with the same empty
         * payload, so only the name tells the steps apart.
         */
        public static AnalyticsEvent orderStart(FilterScreenState filterScreenState) {
            return new AnalyticsEvent("order_start", null);
        }

        public static AnalyticsEvent orderConfirm(FilterScreenState filterScreenState) {
            return new AnalyticsEvent("order_confirm", null);
        }

        public static AnalyticsEvent orderComplete(FilterScreenState filterScreenState) {
            return new AnalyticsEvent("order_complete", null);
        }

        public static AnalyticsEvent deliveryConfirm(FilterScreenState filterScreenState) {
            return new AnalyticsEvent("delivery_confirm", null);
        }

        public static AnalyticsEvent refundStart(FilterScreenState filterScreenState) {
            return new AnalyticsEvent("refund_start", null);
        }
    }
}
