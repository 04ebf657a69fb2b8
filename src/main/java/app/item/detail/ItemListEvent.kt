/*
 * Item event carrying an Item and ListOptions, which may be null.
 */
package app.item.detail

import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions

class ItemListEvent(val item: Item, val listOptions: ListOptions?) : ItemEvent()
