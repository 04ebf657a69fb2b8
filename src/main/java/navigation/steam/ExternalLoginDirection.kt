package navigation.steam

/**
 * Opens the Steam sign-in of the external login screen.
 */
object ExternalLoginDirection : SteamDirections()
