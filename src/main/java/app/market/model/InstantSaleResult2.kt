package app.market.model

import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType

/**
 * The outcome of an instant sale as the sell screen reads it: the items sold with their game ids,
 * the error per item that was not sold, and the total instant price in one currency.
 */
data class InstantSaleResult2(
    val transactionId: String?,
    val successItemsList: List<Item>,
    val successItemGameIdList: List<String>,
    val failItemData: Map<String, AssetPriceUpdate2>,
    val totalInstantPriceCurrencyType: CurrencyType,
    val totalInstantPriceAmount: Long,
)
