/*
 * Carries a newly chosen price type for the dialog to pass to its listener.
 */
package app.sellprice

import app.market.model.PriceType

class SellPriceTypeEvent(val sellPriceType: PriceType) : BatchPriceMenuEvent()
