package privacy.consent.api

/**
 * Tells whether the privacy consent prompt has to be shown.
 */
interface ConsentChecker {
    fun isConsentRequired(): Boolean
}
