package home

/**
 * Shows a snackbar above the bottom navigation with an action.
 */
class ShowItemActions(val message: String, val actionText: String) : Home2ViewEvent
