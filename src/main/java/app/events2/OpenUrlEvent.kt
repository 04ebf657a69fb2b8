package app.events2

/**
 * Opens url outside the app.
 */
data class OpenUrlEvent(
    val url: String,
): MainEvent()
