package app.events2

/**
 * Asks the activity to hand its in-app update launcher to the view model.
 */
data object RegisterUpdateLauncherEvent : MainEvent()
