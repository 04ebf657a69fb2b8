package app.home

/**
 * Opens target creation for the selected market items.
 */
class OpenCreateTargets : ActionDestination()
