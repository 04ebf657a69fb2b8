/*
 * Navigation event whose only data is a URL string.
 */
package navigation3

class UrlAction(val url: String) : NavigationAction()
