/*
 * Declares a marker interface whose nested Factory builds analytics events for the address and
 * passport verification screens. There is one event for a screen appearing and one for proceeding,
 * for the address-only, passport-only and combined passport-and-address flows. Each factory method
 * returns a new AnalyticsEvent with a fixed name and a null second argument.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

public interface AddressVerificationEvents {

    /**
     * A static-only holder; because it is abstract it cannot be instantiated, so callers use its
     * methods directly.
     */
    abstract class Factory {
        public static AnalyticsEvent addressVerificationAppear(AddressVerificationEvents addressVerificationEvents) {
            return new AnalyticsEvent("addrs_verif_appear", null);
        }

        public static AnalyticsEvent passportAddressVerificationAppear(AddressVerificationEvents addressVerificationEvents) {
            return new AnalyticsEvent("pasprt_addrs_verif_appear", null);
        }

        public static AnalyticsEvent passportVerificationAppear(AddressVerificationEvents addressVerificationEvents) {
            return new AnalyticsEvent("pasprt_verif_appear", null);
        }

        public static AnalyticsEvent addressProceed(AddressVerificationEvents addressVerificationEvents) {
            return new AnalyticsEvent("addrs_prcd", null);
        }

        public static AnalyticsEvent passportAddressProceed(AddressVerificationEvents addressVerificationEvents) {
            return new AnalyticsEvent("pasprt_addrs_prcd", null);
        }

        public static AnalyticsEvent passportVerificationProceed(AddressVerificationEvents addressVerificationEvents) {
            return new AnalyticsEvent("pasprt_verif_prcd", null);
        }
    }
}
