package app.navigation.itemmenu

/** The menu row with [itemId] was tapped. */
data class ItemMenuItemSelected(val itemId: Int) : ItemMenuBaseDestination()
