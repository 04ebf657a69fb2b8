package auth2

/**
 * Starts the sign-in with Steam.
 */
data object ShowSteamEvent : MarketSource
