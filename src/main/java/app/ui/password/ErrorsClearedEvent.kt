package app.ui.password

/**
 * Clears the fields' error labels before they are checked again.
 */
object ErrorsClearedEvent : NavDirection()
