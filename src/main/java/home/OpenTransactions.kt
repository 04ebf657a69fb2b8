package home

import com.garvetor.dmarketmobile.model.HistoryOptions

/**
 * Opens the transactions, filtered when a filter is given.
 */
class OpenTransactions(val filter: HistoryOptions?) : Home2ViewEvent
