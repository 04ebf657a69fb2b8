package exchange

/**
 * Closes the exchange flow.
 */
internal object CloseEvent : ExchangeEffect()
