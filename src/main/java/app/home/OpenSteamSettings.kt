package app.home

/**
 * Opens the Steam settings. No fields; equality is by identity.
 */
class OpenSteamSettings : ActionDestination()
