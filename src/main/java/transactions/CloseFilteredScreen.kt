package transactions

/**
 * Hides the filter of the history page.
 */
object CloseFilteredScreen : TransactionsEvent()
