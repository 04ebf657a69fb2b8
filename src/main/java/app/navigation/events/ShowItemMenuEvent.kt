/*
 * Navigation event to open the menu of one item within a filter holder.
 */
package app.navigation.events

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

class ShowItemMenuEvent(val item: Item, val holderType: FilterHolderType) : NavigationEvent
