/*
 * NavigationEvent carrying history options; null is allowed, as in openHistory.
 */
package app.navigation3

import app.navigation.events.NavigationEvent
import com.garvetor.dmarketmobile.model.HistoryOptions

class HistoryOptionsEvent(val options: HistoryOptions?) : NavigationEvent
