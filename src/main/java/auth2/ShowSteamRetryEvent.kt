package auth2

/**
 * Starts the sign-up with Steam (the Steam button of the sign-up form).
 */
data object ShowSteamRetryEvent : MarketSource
