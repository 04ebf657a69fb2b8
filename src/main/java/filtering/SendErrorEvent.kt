package filtering

/**
 * Shows the filter error snackbar: the holder's filters could not be loaded or applied.
 */
object SendErrorEvent : FilterEvent
