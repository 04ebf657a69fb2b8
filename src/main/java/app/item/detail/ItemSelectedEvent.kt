/*
 * Item event whose only payload is the selected Item.
 */
package app.item.detail

import com.garvetor.dmarketmobile.model.Item

class ItemSelectedEvent(val item: Item) : ItemEvent()
