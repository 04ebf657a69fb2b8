/*
 * Builds parameterless analytics events for the wallet, profile, notification, theme and
 * onboarding screens through static factories in Factory. The interface declares nothing of its
 * own. The argument is never dereferenced, so a caller may pass null.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

/**
 * Each method ignores its argument and returns a new screen event without parameters.
 */
public interface FragmentViewModel {

    /**
     * Abstract, with only static methods, so it acts as a namespace and is never instantiated.
     */
    abstract class Factory {
        public static AnalyticsEvent walletView(FragmentViewModel fragmentViewModel) {
            return new AnalyticsEvent("wallet_view", null);
        }

        /**
         * The refresh event shares the wallet's name prefix but is a distinct event name.
         */
        public static AnalyticsEvent walletRefresh(FragmentViewModel fragmentViewModel) {
            return new AnalyticsEvent("wallet_refresh", null);
        }

        public static AnalyticsEvent profileEdit(FragmentViewModel fragmentViewModel) {
            return new AnalyticsEvent("profile_edit", null);
        }

        public static AnalyticsEvent notificationView(FragmentViewModel fragmentViewModel) {
            return new AnalyticsEvent("notification_view", null);
        }

        public static AnalyticsEvent themeView(FragmentViewModel fragmentViewModel) {
            return new AnalyticsEvent("theme_view", null);
        }

        public static AnalyticsEvent onboardingView(FragmentViewModel fragmentViewModel) {
            return new AnalyticsEvent("onboarding_view", null);
        }
    }
}
