/*
 * Declares a marker interface whose nested Factory builds peer-to-peer trade events; three carry
 * only a name, while the login-failure event also attaches an error type and message.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

public interface P2pTradeEvents {

    abstract class Factory {
        public static AnalyticsEvent tradeAsk(P2pTradeEvents p2pTradeEvents) {
            return new AnalyticsEvent("p2p_trade_ask", null);
        }

        public static AnalyticsEvent tradeCreate(P2pTradeEvents p2pTradeEvents) {
            return new AnalyticsEvent("p2p_trade_create", null);
        }

        public static AnalyticsEvent steamLoginFailed(P2pTradeEvents p2pTradeEvents, String errorType, String errorMessage) {
            // The payload is built with bundleOf from two pairs: error_type mapped to errorType
            // and error_message mapped to errorMessage.
            return new AnalyticsEvent("p2p_steam_login_failed",
                    BundleKt.bundleOf(TuplesKt.to("error_type", errorType), TuplesKt.to("error_message", errorMessage)));
        }

        public static AnalyticsEvent infoClick(P2pTradeEvents p2pTradeEvents) {
            return new AnalyticsEvent("p2p_info_click", null);
        }
    }
}
