package auth2

/**
 * Opens the privacy policy from the agreement's privacy policy link.
 */
data object ShowPrivacyEvent : MarketSource
