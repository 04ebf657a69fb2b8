package app.email

/**
 * Hides the keyboard and moves the focus off the e-mail field, so the field reports its text.
 */
object FocusEmail : EmailSideEffect()
