package app.email

/**
 * Removes the error message shown for the e-mail.
 */
object DismissError : EmailSideEffect()
