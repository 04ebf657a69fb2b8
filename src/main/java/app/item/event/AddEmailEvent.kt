package app.item.event

/**
 * Asks the view to open the add e-mail screen.
 */
class AddEmailEvent : ScreenEvent()
