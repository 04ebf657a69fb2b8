/*
 * Navigation event that carries a URL string to navigate to.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

class UrlNavigation(
    val url: String,
) : NavigationEvent
