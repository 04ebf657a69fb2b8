/*
 * Event holding the arguments MarketFragment passes to the content presenter's showOffer.
 */
package app.market

import app.market.model.ItemCategory

class ContentRequestEvent(
    val contentType: ItemCategory,
    val timestamp: Long,
    val sortDescending: Boolean,
    val showOnlyActive: Boolean,
    val refresh: Boolean
) : MarketEvent()
