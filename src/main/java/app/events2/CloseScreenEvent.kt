package app.events2

/**
 * Resets the application state and finishes the activity.
 */
data object CloseScreenEvent : MainEvent()
