/*
 * Event that carries a HistoryOptions value to be applied.
 */
package app.history

import com.garvetor.dmarketmobile.model.HistoryOptions

class ApplyHistoryOptions(
        val historyOptions: HistoryOptions
) : HistoryOptionsEvent()
