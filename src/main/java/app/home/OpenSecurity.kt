package app.home

/**
 * Opens the security settings. No fields; equality is by identity.
 */
class OpenSecurity : ActionDestination()
