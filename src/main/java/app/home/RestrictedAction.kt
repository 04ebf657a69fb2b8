package app.home

/**
 * Tells the user that the action is not allowed while the account is restricted.
 */
object RestrictedAction : ActionDestination()
