package app.targetsearch

/** Hides the keyboard and clears the search field's focus. */
object ClearSearchFocus : BaseTargetState()

/** Shows the search error message, with a retry action when [hasRetry]. */
class ShowSearchError(val hasRetry: Boolean) : BaseTargetState()

/** Dismisses the search error message. */
object DismissSearchError : BaseTargetState()

/** Leaves the search screen. */
object NavigateBack : BaseTargetState()
