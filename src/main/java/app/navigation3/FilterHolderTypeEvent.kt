package app.navigation3

import com.garvetor.dmarketmobile.model.FilterHolderType

/**
 * Posted by deselectFilterHolder, clearFilterHolder and openBottomSheetFilter.
 */
class FilterHolderTypeEvent(val filtersHolderType: FilterHolderType) : NavigationEvent
