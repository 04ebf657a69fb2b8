package home

import com.garvetor.dmarketmobile.model.Item

/**
 * Opens the preview of the item.
 */
class OpenItemPreview(val item: Item) : Home2ViewEvent
