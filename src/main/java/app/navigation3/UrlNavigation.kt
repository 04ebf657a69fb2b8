package app.navigation3

/**
 * Carries the URL as a plain string; no parsing or checks here.
 */
class UrlNavigation(
    val url: String,
) : NavigationEvent
