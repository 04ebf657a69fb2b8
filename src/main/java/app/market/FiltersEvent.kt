/*
 * Event asking the view to open filters for a holder type.
 */
package app.market

import com.garvetor.dmarketmobile.model.FilterHolderType

class FiltersEvent(val filtersHolderType: FilterHolderType) : MarketEvent()
