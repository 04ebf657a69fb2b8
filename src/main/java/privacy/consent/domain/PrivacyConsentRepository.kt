package privacy.consent.domain

import privacy.consent.PrivacyConsentManager

/**
 * Stores the user's consent choice through the manager, which also hands it to Firebase.
 */
class PrivacyConsentRepository(
    private val privacyConsentManager: PrivacyConsentManager,
) {

    fun saveConsent(analyticsEnabled: Boolean, adStorageEnabled: Boolean) {
        privacyConsentManager.saveConsent(analyticsEnabled, adStorageEnabled)
    }
}
