package app.item.event

/**
 * Asks the view to open the targets screen for a single item.
 */
class OpenTargetsEvent : ScreenEvent()
