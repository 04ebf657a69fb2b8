package app.events2

/**
 * Removes the maintenance screen, if one is shown.
 */
data object HideMaintenanceEvent : MainEvent()
