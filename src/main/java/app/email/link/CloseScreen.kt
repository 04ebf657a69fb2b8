package app.email.link

/**
 * The e-mail is verified (or added): the screen closes.
 */
object CloseScreen : EmailLinkEvent()
