package items

/**
 * An item click was handled by the view model itself, so the screen has nothing to open.
 */
object ItemActionHandled : ItemsEvent()
