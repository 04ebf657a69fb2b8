/*
 * Builds sign-in analytics events through static factories in Factory, one for each sign-in step
 * from start through logout and sign-up. Each of the thirteen factories puts a "provider" entry in
 * its bundle, and the error, confirm and unlink factories also add error_code and error_message.
 * The SignInEvents argument is never read, and no state is kept between calls.
 */
package analytics3;

import analytics.event.AnalyticsEvent;

import com.garvetor.dmarketmobile.model.SignInProvider;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

/**
 * Each method returns a new sign-in event; the provider is sent by its id, or null when none is known.
 */
public interface SignInEvents {

    /**
     * Abstract with only static methods, it serves as a namespace and is never instantiated.
     */
    abstract class Factory {
        public static AnalyticsEvent signInStart(SignInEvents signInEvents, SignInProvider signInProvider) {
            // Because of the null check, a missing provider does not throw. The bundle still holds
            // the "provider" key, mapped to null, so the key is present even when no provider is
            // known.
            return new AnalyticsEvent("sign_in_start",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }

        public static AnalyticsEvent signInComplete(SignInEvents signInEvents, SignInProvider signInProvider) {
            return new AnalyticsEvent("sign_in_complete",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }

        public static AnalyticsEvent signInMethod(SignInEvents signInEvents, SignInProvider signInProvider) {
            return new AnalyticsEvent("sign_in_method",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }

        /**
         * code and message go in as given under error_code and error_message. For example, code
         * "401" and message "Unauthorized" become two string entries, and a null for either is
         * stored as a null entry.
         */
        public static AnalyticsEvent signInError(SignInEvents signInEvents, SignInProvider signInProvider, String code, String message) {
            return new AnalyticsEvent("sign_in_error",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId()), TuplesKt.to("error_code", code), TuplesKt.to("error_message", message)));
        }

        public static AnalyticsEvent signInCancel(SignInEvents signInEvents, SignInProvider signInProvider) {
            return new AnalyticsEvent("sign_in_cancel",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }

        public static AnalyticsEvent signInRetry(SignInEvents signInEvents, SignInProvider signInProvider) {
            return new AnalyticsEvent("sign_in_retry",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }

        /**
         * Builds the same three-key bundle as signInError, including the error_code and
         * error_message key names, under the sign_in_confirm name.
         */
        public static AnalyticsEvent signInConfirm(SignInEvents signInEvents, SignInProvider signInProvider, String code, String message) {
            return new AnalyticsEvent("sign_in_confirm",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId()), TuplesKt.to("error_code", code), TuplesKt.to("error_message", message)));
        }

        public static AnalyticsEvent signInReset(SignInEvents signInEvents, SignInProvider signInProvider) {
            return new AnalyticsEvent("sign_in_reset",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }

        public static AnalyticsEvent signInLink(SignInEvents signInEvents, SignInProvider signInProvider) {
            return new AnalyticsEvent("sign_in_link",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }

        /**
         * Same three-key packing as signInError and signInConfirm, under the sign_in_unlink name.
         */
        public static AnalyticsEvent signInUnlink(SignInEvents signInEvents, SignInProvider signInProvider, String code, String message) {
            return new AnalyticsEvent("sign_in_unlink",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId()), TuplesKt.to("error_code", code), TuplesKt.to("error_message", message)));
        }

        public static AnalyticsEvent signInDelete(SignInEvents signInEvents, SignInProvider signInProvider) {
            return new AnalyticsEvent("sign_in_delete",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }

        public static AnalyticsEvent signInLogout(SignInEvents signInEvents, SignInProvider signInProvider) {
            return new AnalyticsEvent("sign_in_logout",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }

        /**
         * The sign-up event has the same provider-only bundle as start, complete and the other
         * single-key steps.
         */
        public static AnalyticsEvent signInSignup(SignInEvents signInEvents, SignInProvider signInProvider) {
            return new AnalyticsEvent("sign_in_signup",
                    BundleKt.bundleOf(TuplesKt.to("provider", signInProvider == null ? null : signInProvider.getId())));
        }
    }
}
