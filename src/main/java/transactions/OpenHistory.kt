package transactions

import com.garvetor.dmarketmobile.model.HistoryEvent

/**
 * Opens the details of one history event.
 */
class OpenHistory(val event: HistoryEvent) : TransactionsEvent()
