/*
 * Event asking the view to open game filters for a holder type.
 */
package app.market

import com.garvetor.dmarketmobile.model.FilterHolderType

class GameFiltersEvent(val filtersHolderType: FilterHolderType) : MarketEvent()
