/*
 * Home destination event that carries a URL string to open.
 */
package app.home

class OpenUrlEvent(val url: String) : ActionDestination()
