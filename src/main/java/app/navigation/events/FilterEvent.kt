package app.navigation.events

/**
 * An event the favourites wizard sends to its FilterListenerRegistry.FilterListener views.
 */
interface FilterEvent
