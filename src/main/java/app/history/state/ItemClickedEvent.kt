/*
 * Event carrying a clicked item together with the holder type it came from.
 */
package app.history.state

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

internal class ItemClickedEvent(
    val item: Item,
    val holderType: FilterHolderType,
) : MyItemsEvent()
