/*
 * Navigation event naming a filter holder type; emitted when selecting or opening filters.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.FilterHolderType

class FilterHolderEvent(val filtersHolderType: FilterHolderType) : NavigationEvent
