package home

/**
 * Removes the action error snackbar.
 */
object ShowActionError : Home2ViewEvent
