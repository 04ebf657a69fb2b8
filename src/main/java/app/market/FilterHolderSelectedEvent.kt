/*
 * Screen event that carries the one filter holder type that was selected.
 */
package app.market

import com.garvetor.dmarketmobile.model.FilterHolderType

class FilterHolderSelectedEvent(
    val filterHolderType: FilterHolderType
) : MarketScreenEvent()
