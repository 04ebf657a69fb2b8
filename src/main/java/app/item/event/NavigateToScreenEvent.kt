package app.item.event

/**
 * Asks the view to leave the item stack, handing the named screen (if any) to its router.
 */
class NavigateToScreenEvent(val screen: String?) : ScreenEvent()
