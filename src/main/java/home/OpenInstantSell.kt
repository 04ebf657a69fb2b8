package home

/**
 * Opens the instant sell of all items.
 */
object OpenInstantSell : Home2ViewEvent
