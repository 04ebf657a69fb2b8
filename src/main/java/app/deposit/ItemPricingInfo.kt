/*
 * View event carrying per-item fee, offer id and price-changed maps.
 */
package app.deposit

class ItemPricingInfo(
        val itemFeeMap: Map<*, *>,
        val itemGameIdMap: Map<*, *>,
        val itemPriceChangedMap: Map<*, *>
) : SellItemsBase()
