package balance

import app.historyfilter.HistoryFilterEvent

/**
 * A host that sends history filter events to the pages it holds (the transactions screen to its
 * history page).
 */
interface BalanceViewModel {
    fun registerListener(listener: Listener)
    fun unregisterListener(listener: Listener)

    interface Listener {
        fun onViewModelEvent(event: HistoryFilterEvent)
    }
}
