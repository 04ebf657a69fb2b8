package app.coroutines

/**
 * Follows the whole app moving between foreground and background. The timestamps are the times
 * of the last transitions, null until one happens or after the app is left.
 */
interface ApplicationStateHelper {
    val enterForegroundTimestamp: Long?

    val enterBackgroundTimestamp: Long?

    fun onForeground()

    fun onBackground()

    /**
     * Called when the user leaves the app, so the next background is not taken as a pause.
     */
    fun reset()
}
