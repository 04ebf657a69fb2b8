/*
 * Event whose category and reload flag MarketFragment forwards to the content presenter's
 * showItem.
 */
package app.market

import app.market.model.ItemCategory

class ContentTypeEvent(
    val contentType: ItemCategory,
    val forceReload: Boolean
) : MarketEvent()
