package home

/**
 * Opens the e-mail screen.
 */
object OpenEmail : Home2ViewEvent
