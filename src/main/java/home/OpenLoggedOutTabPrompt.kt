package home

/**
 * Asks a logged-out user to sign in before a tab.
 */
object OpenLoggedOutTabPrompt : Home2ViewEvent
