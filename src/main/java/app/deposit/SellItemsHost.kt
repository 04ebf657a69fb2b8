package app.deposit

import com.garvetor.dmarketmobile.presentation.util.item.ItemFee

/**
 * The sell-type pager as its sell lists report to it: the confirmed prices (fees, game ids and
 * price-changed flags by item id) and the filter request.
 */
interface SellItemsHost {
    fun onItemMapsUpdate(
        itemFeeMap: Map<String, ItemFee>,
        itemGameIdMap: Map<String, String>,
        itemPriceChangedMap: Map<String, Boolean>,
    )

    fun onCacheResultFailure()
}
