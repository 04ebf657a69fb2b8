package app.home

/**
 * Sealed, so a when over destinations must cover every subclass in this module.
 */
sealed class ScreenDestination
