package app.email

/**
 * Opens the information screen, which takes no arguments.
 */
object OpenNoArgsScreen : EmailSideEffect()
