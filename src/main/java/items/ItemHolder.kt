package items

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

/**
 * Opens the details of [item], a row of the list kept under [filterHolderType].
 */
class ItemHolder(val item: Item, val filterHolderType: FilterHolderType) : ItemsEvent()
