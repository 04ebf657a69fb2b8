/*
 * Navigation event carrying a Source, emitted by showSource.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.Source

class SourceEvent(val source: Source) : NavigationEvent
