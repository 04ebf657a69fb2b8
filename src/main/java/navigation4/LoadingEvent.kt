package navigation4

/**
 * The settings update has finished; isSuccessful tells whether it succeeded.
 */
class LoadingEvent(val isSuccessful: Boolean) : NavigationDestination()
