package home

/**
 * Opens the target search.
 */
object OpenTargetSearch : Home2ViewEvent
