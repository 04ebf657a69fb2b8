package itemlist

import android.os.Bundle
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import ui.buildItemListEventBundle

/**
 * The item's analytics entry at its 1-based [index], chosen from the list named by [query]; [prices]
 * (the suggested prices of exchange inventory items) replace the listed USD price when given.
 */
fun Item.toAnalyticsParams(
    index: Long = 1L,
    query: String?,
    listOptions: ListOptions,
    prices: Map<CurrencyType, Long>? = null,
): Bundle = buildItemListEventBundle(index, query, listOptions).apply {
    if (prices != null) putDouble("price", CurrencyType.USD.formatValueToDouble(prices[CurrencyType.USD] ?: 0L))
}
