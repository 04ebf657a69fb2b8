package navigation4

/**
 * Leaves the Steam settings screen.
 */
object CloseEvent : NavigationDestination()
