package app.ralvavia

/**
 * Leaves the P2P settings screen.
 */
object NavigateBack : NavAction()
