package auth2

/**
 * Opens the terms of use.
 */
data object ShowTermsEvent : MarketSource
