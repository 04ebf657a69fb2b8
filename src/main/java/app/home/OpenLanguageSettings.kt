package app.home

/**
 * Opens the language settings. No fields; equality is by identity.
 */
class OpenLanguageSettings : ActionDestination()
