package app.sellitems

import com.garvetor.dmarketmobile.presentation.util.item.ItemFee
import sell.tabs.SellType

/**
 * The sell host of the sell-type pager and its sell lists: the chosen tab, the filter and info
 * buttons, and the confirmed prices (fees, game ids and price-changed flags by item id).
 */
interface SellItemsListener {
    fun onBatchSellItemSelected(batchSellScreenItem: SellType)

    fun onFilterClicked()

    fun onInfoClicked()

    fun onSellItemsConfirmed(
        itemFeeMap: Map<String, ItemFee>,
        itemGameIdMap: Map<String, String>,
        itemPriceChangedMap: Map<String, Boolean>
    )
}
