package exchange

/**
 * Leaves the exchange flow for the screen named by [destination]; null goes back to the main screen.
 */
internal class NavigateToScreenEvent(val destination: String?) : ExchangeEffect()
