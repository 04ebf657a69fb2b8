/*
 * Event for a clicked item and the filter holder type it belongs to.
 */
package app.market

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

class ItemClickEvent(val item: Item, val holderType: FilterHolderType) : MarketEvent()
