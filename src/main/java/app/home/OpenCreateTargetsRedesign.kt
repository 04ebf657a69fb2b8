package app.home

/**
 * Opens the redesigned target creation with the number of selected items and the game's current target count.
 */
class OpenCreateTargetsRedesign(val itemsCount: Long, val targetCount: Long) : ActionDestination()
