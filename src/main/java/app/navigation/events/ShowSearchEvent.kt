/*
 * Navigation event asking to open search scoped to a filter holder type.
 */
package app.navigation.events

import com.garvetor.dmarketmobile.model.FilterHolderType

class ShowSearchEvent(val filtersHolderType: FilterHolderType) : NavigationEvent
