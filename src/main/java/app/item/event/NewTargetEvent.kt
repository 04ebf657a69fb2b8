package app.item.event

/**
 * Asks the view to open the new target screen with the counts of targets to create and already held.
 */
class NewTargetEvent(val targetToCreateCount: Long, val userTargetCount: Long) : ScreenEvent()
