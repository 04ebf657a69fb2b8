package app.emailverification

/**
 * Asks the view to open the home screen on the user's items.
 */
object NavigateToItemsEvent : EmailVerificationEvent()
