/*
 * Adapts the manager to ConsentChecker, so asking whether consent is required may also reapply
 * stored consent.
 */
package privacy.consent

import privacy.consent.api.ConsentChecker

class PrivacyConsentGate(
    private val privacyConsentManager: PrivacyConsentManager,
) : ConsentChecker {

    override fun isConsentRequired(): Boolean =
        privacyConsentManager.shouldShowConsent()
}
