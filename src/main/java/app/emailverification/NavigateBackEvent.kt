package app.emailverification

/**
 * Asks the view to go back to the previous screen.
 */
object NavigateBackEvent : EmailVerificationEvent()
