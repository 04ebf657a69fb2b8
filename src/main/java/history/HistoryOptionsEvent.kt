/*
 * Carries the HistoryOptions used to open the options dialog.
 */
package history

import com.garvetor.dmarketmobile.model.HistoryOptions

class HistoryOptionsEvent(val historyOptions: HistoryOptions) : HistoryUiEvent
