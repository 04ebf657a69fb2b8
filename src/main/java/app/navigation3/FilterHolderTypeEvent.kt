/*
 * Navigation event naming a filter holder type; emitted when deselecting filters and for
 * bottom-sheet filters.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.FilterHolderType

class FilterHolderTypeEvent(val filtersHolderType: FilterHolderType) : NavigationEvent
