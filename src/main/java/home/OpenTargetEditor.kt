package home

/**
 * Opens the target editor on the target of the game.
 */
class OpenTargetEditor(val targetId: String, val gameId: String) : Home2ViewEvent
