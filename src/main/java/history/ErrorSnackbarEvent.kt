package history

/**
 * Takes down the screen's load error snackbar.
 */
object ErrorSnackbarEvent : HistoryUiEvent
