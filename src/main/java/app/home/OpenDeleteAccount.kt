package app.home

/**
 * Opens the delete-account flow. No fields; equality is by identity.
 */
class OpenDeleteAccount : ActionDestination()
