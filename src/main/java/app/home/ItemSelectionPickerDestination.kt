/*
 * Home-screen action event with a single ItemSelectionType, told apart from
 * ItemSelectionDestination only by its class.
 */
package app.home

import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType

class ItemSelectionPickerDestination(
    val itemSelectionType: ItemSelectionType
) : ActionDestination()
