package app.email

/**
 * Opens the terms of use.
 */
object OpenTermsOfUse : EmailSideEffect()
