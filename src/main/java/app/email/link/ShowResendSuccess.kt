package app.email.link

/**
 * The e-mail was sent again.
 */
object ShowResendSuccess : EmailLinkEvent()
