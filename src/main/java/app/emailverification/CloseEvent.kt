package app.emailverification

/**
 * Asks the view to close the whole host activity.
 */
object CloseEvent : EmailVerificationEvent()
