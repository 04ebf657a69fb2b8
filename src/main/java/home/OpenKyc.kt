package home

/**
 * Opens the KYC screen.
 */
object OpenKyc : Home2ViewEvent
