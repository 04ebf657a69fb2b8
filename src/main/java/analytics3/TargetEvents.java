/*
 * Static factories in TargetEventFactory build target-flow analytics events. The click and popup
 * events carry no parameters. The button, creation and success events record the source under
 * flow_name, and creation also records target_hash_name and currency. The TargetEvents argument is
 * never read.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

/**
 * Methods return a new target event on every call and never read the interface argument.
 */
public interface TargetEvents {

    /**
     * Abstract with only static methods, it serves as a namespace and is never instantiated.
     */
    abstract class TargetEventFactory {
        public static AnalyticsEvent clickOnTargetEvent(TargetEvents targetEvents) {
            return new AnalyticsEvent("click_on_target", null);
        }

        public static AnalyticsEvent clickOnTargetPopupEvent(TargetEvents targetEvents) {
            return new AnalyticsEvent("click_on_target_popup", null);
        }

        public static AnalyticsEvent targetButtonClickEvent(TargetEvents targetEvents, String source) {
            return new AnalyticsEvent("target_button_click",
                    BundleKt.bundleOf(TuplesKt.to("flow_name", source)));
        }

        /**
         * currencyCode is stored under "currency", the same key the sell and withdraw events use,
         * not under a key of its own.
         */
        public static AnalyticsEvent targetWasCreatedSuccessfullyEvent(TargetEvents targetEvents, String source, String targetHashName, String currencyCode) {
            return new AnalyticsEvent("target_was_created_successfully",
                    BundleKt.bundleOf(TuplesKt.to("flow_name", source), TuplesKt.to("target_hash_name", targetHashName), TuplesKt.to("currency", currencyCode)));
        }

        /**
         * Unlike the creation event, success records only flow_name.
         */
        public static AnalyticsEvent targetSuccessEvent(TargetEvents targetEvents, String source) {
            return new AnalyticsEvent("target_success",
                    BundleKt.bundleOf(TuplesKt.to("flow_name", source)));
        }

        public static AnalyticsEvent clickOnAllaZoEvent(TargetEvents targetEvents) {
            return new AnalyticsEvent("click_on_alla_zo", null);
        }
    }
}
