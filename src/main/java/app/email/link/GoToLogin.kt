package app.email.link

/**
 * Sign-up was left: the user goes to sign in.
 */
object GoToLogin : EmailLinkEvent()
