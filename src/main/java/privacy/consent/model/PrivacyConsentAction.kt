package privacy.consent.model

/**
 * What the privacy consent view sends to its feature.
 */
sealed interface PrivacyConsentAction {
    object AcceptAll : PrivacyConsentAction

    object RejectAll : PrivacyConsentAction

    object Dismiss : PrivacyConsentAction

    data class SaveCustom(
        val essentialGranted: Boolean,
        val analyticsGranted: Boolean,
        val adStorageGranted: Boolean,
    ) : PrivacyConsentAction
}
