/*
 * Navigation event that opens the given URL string.
 */
package app.navigation.destinations

class UrlDestination(val url: String) : Destination()
