/*
 * Home destination event that carries one HistoryEvent to open.
 */
package app.home

import com.garvetor.dmarketmobile.model.HistoryEvent

class HistoryEventOpen(val historyEvent: HistoryEvent): ActionDestination()
