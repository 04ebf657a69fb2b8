package app.email

/**
 * Shows an error message; message is the string resource id of its text.
 */
class ShowError(val message: Int) : EmailSideEffect()
