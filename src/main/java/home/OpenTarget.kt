package home

import com.garvetor.dmarketmobile.model.Item

/**
 * Opens the target screen for the item.
 */
class OpenTarget(val item: Item) : Home2ViewEvent
