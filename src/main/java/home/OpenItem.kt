package home

import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.Source

/**
 * Opens the item, coming from the source.
 */
class OpenItem(val item: Item, val source: Source) : Home2ViewEvent
