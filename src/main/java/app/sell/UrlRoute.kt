/*
 * Sell navigation event carrying a single URL string.
 */
package app.sell

class UrlRoute(val url: String) : SellNavigation()
