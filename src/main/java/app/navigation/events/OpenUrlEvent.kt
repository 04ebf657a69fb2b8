/*
 * Navigation event carrying a URL string for the host to open.
 */
package app.navigation.events

class OpenUrlEvent(val url: String) : NavigationEvent
