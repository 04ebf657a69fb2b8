package navigation.steam

/**
 * Hides the keyboard.
 */
object HideKeyboardDirection : SteamDirections()
