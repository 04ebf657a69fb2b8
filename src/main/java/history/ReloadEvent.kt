package history

/**
 * Asks the screen's host to reload.
 */
object ReloadEvent : HistoryUiEvent
