package app.emailverification

/**
 * Asks the view to leave the verification screen (it is popped off the stack).
 */
object NavigateToNoArgsEvent : EmailVerificationEvent()
