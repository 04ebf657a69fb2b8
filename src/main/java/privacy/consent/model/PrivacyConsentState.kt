package privacy.consent.model

/**
 * The privacy consent screen: the accept panel, or the manage panel with one row per cookie
 * category.
 */
data class PrivacyConsentState(
    val essentialOption: CookieOption,
    val analyticsOption: CookieOption,
    val adsOption: CookieOption,
    val isManaging: Boolean = false,
) {

    data class CookieOption(
        val isVisible: Boolean,
        val isEnabled: Boolean,
    )
}
