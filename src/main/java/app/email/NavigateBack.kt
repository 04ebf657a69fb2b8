package app.email

/**
 * Leaves the e-mail screen.
 */
object NavigateBack : EmailSideEffect()
