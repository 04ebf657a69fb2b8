/*
 * Item event carrying the Item to open.
 */
package app.item.detail

import com.garvetor.dmarketmobile.model.Item

class OpenItemEvent(val item: Item) : ItemEvent()
