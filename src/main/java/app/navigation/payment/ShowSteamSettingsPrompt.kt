package app.navigation.payment

/**
 * Asks the user to connect a Steam account before buying Steam items.
 */
class ShowSteamSettingsPrompt : PaymentDestination()
