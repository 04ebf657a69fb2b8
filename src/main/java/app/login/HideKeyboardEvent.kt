package app.login

/**
 * Hides the keyboard and takes focus from the inputs; sent before validation and on a touch of
 * the form.
 */
data object HideKeyboardEvent : LoginEvent()
