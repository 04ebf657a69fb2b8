package auth2

/**
 * Opens the password recovery from the forgot-password link.
 */
data object ShowForgotPasswordEvent : MarketSource
