package transactions

import android.os.Bundle
import app.historyfilter.ApplyOptions
import app.historyfilter.HistoryFilterEvent
import app.historyfilter.OpenOptions
import app.home.HistoryEventOpen
import app.home.HistoryTransactionsDestination
import app.home.ScreenDestination
import app.mvi2.BaseViewModel
import balance.BalanceViewModel
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsScreen
import history.BottomSheetViewModel

/**
 * View model of the transactions screen: it keeps the shown page, turns the host's destinations
 * into page changes, and hands history options and history event requests between the history
 * page and the screen's navigation.
 */
class TransactionsViewModel : BaseViewModel<TransactionsState, TransactionsEvent>(),
    BalanceViewModel,
    BottomSheetViewModel {

    private val listeners = mutableListOf<BalanceViewModel.Listener>()

    init {
        state.value = TransactionsState(
            screen = TransactionsScreen.HISTORY,
            isActionVisible = TransactionsScreen.HISTORY.hasFilters
        )
    }

    fun changeScreen(screen: TransactionsScreen) {
        updateState { it.copy(screen = screen, isActionVisible = screen.hasFilters) }
    }

    fun onBackClicked() {
        events.value = Back
    }

    fun onActionClick() {
        events.value = OpenFilterEvent
    }

    /**
     * Destinations sent by the home screen: a history/P2P/verification section scrolls to its page
     * (without animation when the section was not shown), history options go to the history
     * page, and the filter button's request opens the history page's options.
     */
    fun onViewStateEvent(event: ScreenDestination) {
        when (event) {
            is HistoryTransactionsDestination -> {
                events.value = ScrollToScreen(event.screen, !event.flag)
                event.historyOptions?.let { applyHistoryOptions(it) }
            }
            is HistoryEventOpen -> openEventDetails(event.historyEvent)
            HistoryFilterDestination -> notifyListeners(OpenOptions)
        }
    }

    /**
     * A destination that closes with history options hands them to the history page.
     */
    fun onResult(destination: Int, result: Bundle) {
        @Suppress("DEPRECATION")
        result.getParcelable<HistoryOptions>(KEY_HISTORY_OPTIONS)?.let { applyHistoryOptions(it) }
    }

    override fun openEventDetails(historyEvent: HistoryEvent) {
        events.value = OpenHistory(historyEvent)
    }

    override fun reload() {
        events.value = CloseFilteredScreen
    }

    override fun registerListener(listener: BalanceViewModel.Listener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: BalanceViewModel.Listener) {
        listeners.remove(listener)
    }

    private fun applyHistoryOptions(options: HistoryOptions) {
        notifyListeners(ApplyOptions(options))
    }

    private fun notifyListeners(event: HistoryFilterEvent) {
        for (listener in listeners.toList()) {
            listener.onViewModelEvent(event)
        }
    }

    private companion object {
        const val KEY_HISTORY_OPTIONS = "history_options"
    }
}
