package home

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

/**
 * Opens the filter holder of the item.
 */
class OpenItemFilterHolder(val holder: Item, val filter: FilterHolderType) : Home2ViewEvent
