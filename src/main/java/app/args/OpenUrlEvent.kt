/*
 * Navigation event carrying a URL string for the screen to open.
 */
package app.args

class OpenUrlEvent internal constructor(val url: String) : NavArgsBase()
