/*
 * Item event carrying the Item that an action applies to.
 */
package app.item.detail

import com.garvetor.dmarketmobile.model.Item

class ItemActionEvent(val item: Item) : ItemEvent()
