package app.emailverification

/**
 * Asks the view to open the logged-out (sign-in) prompt.
 */
object ShowLoggedOutPromptEvent : EmailVerificationEvent()
