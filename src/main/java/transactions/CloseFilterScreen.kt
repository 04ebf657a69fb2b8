package transactions

/**
 * Hides the filter dialog of the P2P transactions page.
 */
object CloseFilterScreen : TransactionsEvent()
