package app.historyfilter

/**
 * An event of the history filter, sent to the history screen.
 */
sealed class HistoryFilterEvent
