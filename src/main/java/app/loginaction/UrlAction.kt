/*
 * Carries a URL string as a login view event.
 */
package app.loginaction

class UrlAction(val url: String): SealedAction()
