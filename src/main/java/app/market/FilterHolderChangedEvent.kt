/*
 * Screen event that pairs the current filter holder type with an optional new one.
 */
package app.market

import com.garvetor.dmarketmobile.model.FilterHolderType

class FilterHolderChangedEvent(
    val currentFilterHolderType: FilterHolderType,
    val newFilterHolderType: FilterHolderType?
) : MarketScreenEvent()
