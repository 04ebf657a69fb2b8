package app.item.event

import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions

/**
 * Asks the view to show the unavailable item sheet; reason is the similar items' market link.
 */
class ItemUnavailableEvent(val item: Item?, val listOptions: ListOptions?, val reason: String?) : ScreenEvent()
