package app.email.link

/**
 * The sign-up e-mail is verified.
 */
object SignUpConfirmed : EmailLinkEvent()
