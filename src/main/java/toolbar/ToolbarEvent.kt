package toolbar

import com.garvetor.dmarketmobile.model.FilterHolderType

/** What a screen's toolbar tells the item lists. */
sealed class ToolbarEvent

/** The toolbar's search button was tapped for the list with [filterHolderType]. */
class ToolbarSearchClickedEvent(val filterHolderType: FilterHolderType) : ToolbarEvent()
