package home

/**
 * Opens the deposit.
 */
object OpenDeposit : Home2ViewEvent
