package home

/**
 * Opens the external sign-up with Steam.
 */
object OpenSignUp : Home2ViewEvent
