package app.historyfilter

import com.garvetor.dmarketmobile.model.HistoryOptions

/**
 * Applies the given options to the history list.
 */
class ApplyOptions(val options: HistoryOptions) : HistoryFilterEvent()
