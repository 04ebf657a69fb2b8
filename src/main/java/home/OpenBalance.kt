package home

/**
 * Opens the wallet.
 */
object OpenBalance : Home2ViewEvent
