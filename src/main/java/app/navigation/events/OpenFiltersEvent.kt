/*
 * Navigation event asking to open filters for the given filter holder type.
 */
package app.navigation.events

import com.garvetor.dmarketmobile.model.FilterHolderType

class OpenFiltersEvent(val filtersHolderType: FilterHolderType) : NavigationEvent
