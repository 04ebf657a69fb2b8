/*
 * Event carrying the menu item set passed to ItemViewModel.showItemMenu.
 */
package app.item.event

import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet

class ItemMenuEvent(val menuItemsSet: ItemMenuItemsSet) : ScreenEvent()
