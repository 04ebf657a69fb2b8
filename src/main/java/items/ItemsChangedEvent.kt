package items

/**
 * The user's items changed as a whole (no single item to update), so the list should be loaded
 * again.
 */
class ItemsChangedEvent : ItemsEvent()
