package app.navigation.events

/**
 * Closes the flow for a soft-banned user: the favourites wizard shows the soft-ban dialog instead.
 */
object CloseEvent : NavigationEvent
