package home

/**
 * Opens the url.
 */
class OpenUrl(val url: String) : Home2ViewEvent
