package app.home

/**
 * Tells that the game's targets limit is reached; carries the limit and the number of selected items.
 */
class ShowTargetsLimitReached(val targetsLimit: Long, val itemsCount: Long) : ActionDestination()
