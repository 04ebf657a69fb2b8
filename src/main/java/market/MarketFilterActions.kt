package market

import com.garvetor.dmarketmobile.model.FilterHolderType

/**
 * The filter and sort actions of a market list, each for the list's filter holder type.
 */
interface MarketFilterActions {
    fun openFilters(filtersHolderType: FilterHolderType)

    fun showFilters(filtersHolderType: FilterHolderType)

    fun onFiltersClick(filtersHolderType: FilterHolderType)

    fun openFiltersScreen(filtersHolderType: FilterHolderType)

    fun openSort(filtersHolderType: FilterHolderType)

    fun showSort(filtersHolderType: FilterHolderType)

    fun onSortClick(filtersHolderType: FilterHolderType)

    fun openSortScreen(filtersHolderType: FilterHolderType)
}
