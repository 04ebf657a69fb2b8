package privacy.consent.model

/**
 * One-off events of the privacy consent feature.
 */
sealed interface PrivacyConsentEvent {
    /**
     * The choice is made; the view closes the screen.
     */
    object Done : PrivacyConsentEvent
}
