/*
 * Home-screen action event carrying a target URL as a plain String.
 */
package app.home

class UrlDestination(val targetUrl: String) : ActionDestination()
