package sellprice

import app.market.model.PriceType

/** The sell-items screen's view model, told of the price type picked in the batch price menu. */
interface SellPriceListener {
    fun onSellPriceTypeChanged(sellPriceType: PriceType)
}
