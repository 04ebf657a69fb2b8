package home

/**
 * Opens the game filter at the top of the screen; gameId is the game selected now.
 */
class OpenGameFilter(val gameId: String?) : Home2ViewEvent
