package home

/**
 * Opens the result of the target of the game.
 */
class OpenTargetResult(val targetId: String, val gameId: String) : Home2ViewEvent
