/*
 * Declares a marker interface whose nested Factory builds four fixed-name stream banner events:
 * closing the banner or opening its URL, each recorded separately for the account screen and the
 * items screen.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

public interface NaviStreamEvents {

    /**
     * Every method returns a new event with a null second argument.
     */
    abstract class Factory {
        public static AnalyticsEvent bannerCloseFromAccount(NaviStreamEvents naviStreamEvents) {
            return new AnalyticsEvent("navi_stream_banner_close_from_account", null);
        }

        public static AnalyticsEvent bannerCloseFromItems(NaviStreamEvents naviStreamEvents) {
            return new AnalyticsEvent("navi_stream_banner_close_from_items", null);
        }

        public static AnalyticsEvent openUrlFromAccount(NaviStreamEvents naviStreamEvents) {
            return new AnalyticsEvent("navi_stream_open_url_from_account", null);
        }

        public static AnalyticsEvent openUrlFromItems(NaviStreamEvents naviStreamEvents) {
            return new AnalyticsEvent("navi_stream_open_url_from_items", null);
        }
    }
}
