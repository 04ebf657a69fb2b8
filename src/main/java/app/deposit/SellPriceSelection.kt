/*
 * Event asking the view to show price-type selection for the batch.
 */
package app.deposit

import app.market.model.AppraiseOffersDetails
import app.market.model.PriceType

class SellPriceSelection(
        val sellPriceConfig: AppraiseOffersDetails?,
        val selectedSellPriceType: PriceType)
    : SellItemsBase()
