/*
 * Navigation event carrying a Source, emitted by openSourceNavigation rather than showSource.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.Source

class SourceNavigationEvent(val source: Source) : NavigationEvent
