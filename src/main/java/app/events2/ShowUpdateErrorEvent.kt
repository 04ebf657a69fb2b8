package app.events2

/**
 * Shows the update error dialog; requestId identifies the dialog's answer.
 */
data class ShowUpdateErrorEvent(
    val requestId: String,
): MainEvent()
