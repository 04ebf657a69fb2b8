/*
 * Home-screen action event carrying an ItemSelectionType, with the same shape as the picker
 * variant.
 */
package app.home

import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType

class ItemSelectionDestination(val itemSelectionType: ItemSelectionType) : ActionDestination()
