package transactions

/**
 * Opens the FAQ at the given anchor.
 */
class OpenFaq(val url: String) : TransactionsEvent()
