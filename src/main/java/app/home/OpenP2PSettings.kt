package app.home

/**
 * Opens the P2P settings (the Steam API key and trade settings). No fields; equality is by identity.
 */
class OpenP2PSettings : ActionDestination()
