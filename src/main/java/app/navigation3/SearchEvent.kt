package app.navigation3

import app.navigation.events.NavigationEvent

/**
 * Data-free NavigationEvent; a class, so instances differ only by identity.
 */
class SearchEvent : NavigationEvent
