package navigation4

/**
 * Clears the input result: the keyboard is hidden.
 */
object ClearResultEvent : NavigationDestination()
