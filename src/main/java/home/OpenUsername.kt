package home

/**
 * Opens the username screen.
 */
object OpenUsername : Home2ViewEvent
