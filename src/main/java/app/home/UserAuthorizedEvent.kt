package app.home

/**
 * Sent when the user state changes to authorized.
 */
object UserAuthorizedEvent : ActionDestination()
