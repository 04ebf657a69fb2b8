package home

/**
 * Asks a logged-out user to sign in before an action.
 */
object OpenLoggedOutActionPrompt : Home2ViewEvent
