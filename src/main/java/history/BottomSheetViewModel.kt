package history

import com.garvetor.dmarketmobile.model.HistoryEvent

/**
 * The host of the history screen: it opens an event's details and is told when the list reloads.
 */
interface BottomSheetViewModel {
    fun openEventDetails(historyEvent: HistoryEvent)
    fun reload()
}
