package searchbar

import com.garvetor.dmarketmobile.model.FilterHolderType

/** What a search bar tells the item lists. */
sealed class SearchBarEvent

/** The search bar of the list with [filterHolderType] is shown or hidden. */
class SearchBarToggleEvent(val filterHolderType: FilterHolderType) : SearchBarEvent()
