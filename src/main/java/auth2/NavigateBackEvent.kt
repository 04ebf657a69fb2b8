package auth2

/**
 * Leaves the prompt.
 */
data object NavigateBackEvent : MarketSource
