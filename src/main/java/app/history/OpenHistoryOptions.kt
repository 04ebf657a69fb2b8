/*
 * Event that carries the current HistoryOptions when the options open.
 */
package app.history

import com.garvetor.dmarketmobile.model.HistoryOptions

class OpenHistoryOptions(
        val currentHistoryOptions: HistoryOptions
) : HistoryOptionsEvent()
