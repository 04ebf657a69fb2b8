/*
 * Event asking the view to show filters for one filter holder type.
 */
package app.history.state

import com.garvetor.dmarketmobile.model.FilterHolderType

internal class ShowFiltersEvent(val filtersHolderType: FilterHolderType) : MyItemsEvent()
