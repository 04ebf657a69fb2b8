/*
 * Navigation event that carries one history event to open.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.HistoryEvent

class HistoryEventNavigation(
    val historyEvent: HistoryEvent,
) : NavigationEvent
