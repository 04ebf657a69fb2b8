/*
 * Navigation target that is described only by a URL string.
 */
package navigation4

class UrlDestination(val url: String) : NavigationDestination()
