package app.ui.password

/**
 * Shows the sign-up error with the given message.
 */
class ShowErrorEvent(val errorResourceId: Int) : NavDirection()
