/*
 * Declares a marker interface whose nested Factory builds two fixed-name click events for a card
 * screen, one for following the card link and one for proceeding, each with a null second
 * argument.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

public interface QiwiCardEvents {

    abstract class Factory {
        public static AnalyticsEvent clickCardLink(QiwiCardEvents qiwiCardEvents) {
            return new AnalyticsEvent("click_qiwi_card_link", null);
        }

        public static AnalyticsEvent clickCardProceed(QiwiCardEvents qiwiCardEvents) {
            return new AnalyticsEvent("click_qiwi_card_proceed", null);
        }
    }
}
