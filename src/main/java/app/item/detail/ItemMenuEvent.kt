/*
 * Item event whose only payload is an ItemMenuItemsSet.
 */
package app.item.detail

import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet

class ItemMenuEvent(val menuItemsSet: ItemMenuItemsSet) : ItemEvent()
