package app.home

/**
 * Opens the currency settings. No fields; equality is by identity.
 */
class OpenCurrencySettings : ActionDestination()
