package auth2

/**
 * Leaves the prompt for the home screen once the user is signed in.
 */
data object NavigateToHomeEvent : MarketSource
