/*
 * Maps the menu items given at construction to display elements and publishes them once as the
 * dialog's state, then turns taps into events that carry the tapped position.
 */
package app.navigation.itemmenu

import app.mvi2.BaseViewModel
import app.navigation.itemmenu.ItemMenuDialogViewState.ItemMenuElementType
import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet

class ItemMenuDialogViewModel(menuItemsSet: ItemMenuItemsSet) : BaseViewModel<ItemMenuDialogViewState, ItemMenuBaseDestination>() {

    init {
        val elements = mapMenuItems(menuItemsSet)
        viewStateData().update(ItemMenuDialogViewState(elements))
    }

    private fun mapMenuItems(menuItemsSet: ItemMenuItemsSet): List<ItemMenuElementType> {
        val elements = mutableListOf<ItemMenuElementType>()
        // Keeps the input's iteration order and any repeats, so an empty set yields an empty list.
        menuItemsSet.forEach {
            elements.add(
                when (it) {
                    ItemMenuItem.VIEW_AT_STEAM -> {
                        ItemMenuElementType.VIEW_AT_STEAM
                    }
                    ItemMenuItem.WITHDRAW -> {
                        ItemMenuElementType.WITHDRAW
                    }
                    ItemMenuItem.CLAIM -> {
                        ItemMenuElementType.CLAIM
                    }
                    ItemMenuItem.SHARE -> {
                        ItemMenuElementType.SHARE
                    }
                }
            )
        }
        return elements
    }

    /**
     * The position is forwarded as given, with no range check against elementsList.
     */
    fun onMenuItemSelected(itemPosition: Int) {
        viewEventData().update(ItemMenuItemSelected(itemPosition))
    }
}
