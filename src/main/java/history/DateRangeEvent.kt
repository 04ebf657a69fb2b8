package history

/**
 * Opens the date range picker at the given date, in epoch seconds.
 */
class DateRangeEvent(val dateRange: Long) : HistoryUiEvent
