/*
 * Declares a marker interface whose nested Factory builds fixed-name events for the app being
 * opened, hidden or exited, each created new with a null second argument.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

public interface AppLifecycleEvents {

    abstract class Factory {
        public static AnalyticsEvent exitApp(AppLifecycleEvents appLifecycleEvents) {
            return new AnalyticsEvent("exit_app", null);
        }

        public static AnalyticsEvent hideApp(AppLifecycleEvents appLifecycleEvents) {
            return new AnalyticsEvent("hide_app", null);
        }

        public static AnalyticsEvent openApp(AppLifecycleEvents appLifecycleEvents) {
            return new AnalyticsEvent("open_app", null);
        }
    }
}
