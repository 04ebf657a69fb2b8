package app.events2

/**
 * Dismisses the update dialog, if one is shown.
 */
data object DismissUpdateDialogEvent : MainEvent()
