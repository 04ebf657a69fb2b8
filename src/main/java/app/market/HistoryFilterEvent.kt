/*
 * A market event carrying history options for filtering, or null for none.
 */
package app.market

import com.garvetor.dmarketmobile.model.HistoryOptions

class HistoryFilterEvent(val value: HistoryOptions?) : MarketEvent()
