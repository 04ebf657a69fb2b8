package app.email.link

/**
 * Clears the error message shown on the e-mail link screen.
 */
object ClearMessage : EmailLinkEvent()
