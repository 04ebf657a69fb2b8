package filtering

/**
 * Leaves the filter screen.
 */
object NavigateBack : FilterEvent
