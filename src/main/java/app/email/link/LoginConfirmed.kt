package app.email.link

/**
 * The user confirmed the login from the e-mail link.
 */
object LoginConfirmed : EmailLinkEvent()
