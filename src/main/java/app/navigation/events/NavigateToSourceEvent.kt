/*
 * Navigation event carrying the Source the host should navigate to.
 */
package app.navigation.events

import com.garvetor.dmarketmobile.model.Source

class NavigateToSourceEvent(val source: Source) : NavigationEvent
