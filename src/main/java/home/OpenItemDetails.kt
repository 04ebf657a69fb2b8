package home

/**
 * Opens the details of the item of the game.
 */
class OpenItemDetails(val itemId: String, val gameId: String) : Home2ViewEvent
