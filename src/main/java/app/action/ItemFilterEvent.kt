package app.action

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

/**
 * An item was picked in a list shown under the given filter holder.
 */
class ItemFilterEvent(val item: Item, val holderType: FilterHolderType) : SectionBase()
