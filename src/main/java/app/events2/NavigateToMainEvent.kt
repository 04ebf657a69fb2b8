package app.events2

/**
 * Pops the navigation back stack to the main screen.
 */
data object NavigateToMainEvent : MainEvent()
