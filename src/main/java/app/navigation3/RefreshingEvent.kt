package app.navigation3

import app.navigation.events.NavigationEvent

/**
 * NavigationEvent carrying a single refreshing flag for its receiver to apply.
 */
class RefreshingEvent(val refreshing: Boolean) : NavigationEvent
