package app.navigation3

import com.garvetor.dmarketmobile.model.FilterHolderType

/**
 * Posted by selectFilterHolder, showFilterHolder and openFilter.
 */
class FilterHolderEvent(val filtersHolderType: FilterHolderType) : NavigationEvent
