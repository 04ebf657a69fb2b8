package filtering

/**
 * Hides the filter error snackbar once the filters load.
 */
object LogErrorEvent : FilterEvent
