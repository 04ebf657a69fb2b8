package history

/**
 * Shows the load error snackbar with its retry action.
 */
object ShowErrorEvent : HistoryUiEvent
