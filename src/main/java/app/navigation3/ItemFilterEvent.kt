/*
 * Navigation event carrying an Item and a filter holder type, emitted by openItemFilter.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

class ItemFilterEvent(
    val item: Item,
    val holderType: FilterHolderType
) : NavigationEvent
