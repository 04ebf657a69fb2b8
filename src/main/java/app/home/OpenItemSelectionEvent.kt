/*
 * Home event that opens item selection; the offer routes post it in SINGLE or ALL mode.
 */
package app.home

import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType

class OpenItemSelectionEvent(val itemSelectionType: ItemSelectionType) : ActionDestination()
