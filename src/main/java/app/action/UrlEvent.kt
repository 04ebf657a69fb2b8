package app.action

/**
 * Asks the host to open a link.
 */
class UrlEvent(val url: String) : SectionBase()
