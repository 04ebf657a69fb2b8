package home

/**
 * Opens the new target editor on the target of the game.
 */
class OpenNewTargetEditor(val targetId: String, val gameId: String) : Home2ViewEvent
