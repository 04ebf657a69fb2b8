package navigation4

/**
 * Shows the error, with the retry action when isRetryShown.
 */
class ShowErrorEvent(val isRetryShown: Boolean) : NavigationDestination()
