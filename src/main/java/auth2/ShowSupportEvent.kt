package auth2

/**
 * Opens the support from the agreement's support link.
 */
data object ShowSupportEvent : MarketSource
