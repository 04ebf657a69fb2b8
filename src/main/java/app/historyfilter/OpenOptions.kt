package app.historyfilter

/**
 * Opens the history list's options, as the list's own options trigger does.
 */
object OpenOptions : HistoryFilterEvent()
