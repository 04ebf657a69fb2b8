package app.ralvavia

/**
 * The remove-API-key button was tapped.
 */
object CacheResultFailure : NavAction()
