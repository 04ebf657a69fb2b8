package app.navigation.destinations

/**
 * Leaves the screen.
 */
class NavigateBackEvent : Destination()
