package auth2

/**
 * Closes the keyboard and takes the focus off the form's inputs.
 */
data object ClearFormErrorsEvent : MarketSource
