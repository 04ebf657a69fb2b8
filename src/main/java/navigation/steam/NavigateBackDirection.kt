package navigation.steam

/**
 * Leaves the Steam account screen.
 */
object NavigateBackDirection : SteamDirections()
