package app.history

import com.garvetor.dmarketmobile.model.HistoryOptions

/**
 * The history screen's view model as its options sheet sees it: options are applied to the list,
 * or kept while the date range is picked.
 */
interface HistoryFeature {
    fun applyHistoryOptions(historyOptions: HistoryOptions)

    fun showHistoryOptions(historyOptions: HistoryOptions)
}
