package urlnavigation

/**
 * Closes the link-open sheet.
 */
object NavigationEvent : UrlEvent
