package home

import com.garvetor.dmarketmobile.model.HistoryEvent

/**
 * Opens the history event.
 */
class OpenHistoryEvent(val historyEvent: HistoryEvent) : Home2ViewEvent
