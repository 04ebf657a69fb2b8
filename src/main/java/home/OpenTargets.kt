package home

/**
 * Opens the targets of all items.
 */
object OpenTargets : Home2ViewEvent
