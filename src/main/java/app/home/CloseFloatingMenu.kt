package app.home

/**
 * Closes the floating selection menu before a menu action runs.
 */
class CloseFloatingMenu : ActionDestination()
