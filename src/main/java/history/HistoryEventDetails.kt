/*
 * Carries the HistoryEvent that the fragment opens in a details view.
 */
package history

import com.garvetor.dmarketmobile.model.HistoryEvent

class HistoryEventDetails(val historyEvent: HistoryEvent) : HistoryUiEvent
