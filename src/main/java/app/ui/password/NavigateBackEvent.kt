package app.ui.password

/**
 * Leaves the password step.
 */
object NavigateBackEvent : NavDirection()
