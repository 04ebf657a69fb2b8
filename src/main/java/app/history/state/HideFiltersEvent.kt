/*
 * Event asking the view to hide filters for one filter holder type.
 */
package app.history.state

import com.garvetor.dmarketmobile.model.FilterHolderType

internal class HideFiltersEvent(val filtersHolderType: FilterHolderType) : MyItemsEvent()
