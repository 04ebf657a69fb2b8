package navigation.steam

/**
 * Shows the message [messageResourceId] as a snackbar.
 */
class ShowResultMessageDirection(val messageResourceId: Int) : SteamDirections()
