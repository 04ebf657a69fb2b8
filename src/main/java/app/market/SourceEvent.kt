/*
 * Event reporting that the user picked a source.
 */
package app.market

import com.garvetor.dmarketmobile.model.Source

class SourceEvent(val source: Source) : MarketEvent()
