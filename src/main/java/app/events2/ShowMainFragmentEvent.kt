package app.events2

/**
 * Shows the main navigation host; MainActivity creates it only once.
 */
data object ShowMainFragmentEvent : MainEvent()
