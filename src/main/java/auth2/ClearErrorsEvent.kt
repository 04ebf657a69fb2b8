package auth2

/**
 * Hides the error snackbar that ShowErrorEvent showed.
 */
data object ClearErrorsEvent : MarketSource
