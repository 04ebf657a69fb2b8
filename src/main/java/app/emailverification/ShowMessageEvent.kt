package app.emailverification

/**
 * Asks the view to show the generic error message.
 */
object ShowMessageEvent : EmailVerificationEvent()
