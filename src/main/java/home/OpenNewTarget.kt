package home

import com.garvetor.dmarketmobile.model.Item

/**
 * Opens the new target for the item.
 */
class OpenNewTarget(val item: Item) : Home2ViewEvent
