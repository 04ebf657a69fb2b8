package app.ui.password

/**
 * Clears the error message shown for the last sign-up attempt.
 */
object ValidationResetEvent : NavDirection()
