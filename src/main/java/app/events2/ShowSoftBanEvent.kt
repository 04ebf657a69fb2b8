package app.events2

/**
 * Shows the soft-ban dialog.
 */
data object ShowSoftBanEvent : MainEvent()
