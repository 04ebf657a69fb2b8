package home

/**
 * Opens the exchange wizard on the user's items.
 */
object OpenExchangeWizard : Home2ViewEvent
