/*
 * Item event carrying the Item to show.
 */
package app.item.detail

import com.garvetor.dmarketmobile.model.Item

class ShowItemEvent(val item: Item) : ItemEvent()
