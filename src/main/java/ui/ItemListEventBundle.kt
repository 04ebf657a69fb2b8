package ui

import android.os.Bundle
import androidx.core.os.bundleOf
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.currency.CurrencyType

/**
 * The analytics "items" entry of one item of a list: its id, name, game, USD price, its 1-based
 * position and the list (filter title and tree filter) it was chosen from.
 */
fun Item.buildItemListEventBundle(index: Long, listName: String?, listOptions: ListOptions): Bundle = bundleOf(
    "item_id" to itemId,
    "item_name" to title,
    "item_category" to gameId,
    "price" to CurrencyType.USD.formatValueToDouble(price?.get(CurrencyType.USD) ?: 0L),
    "index" to index,
    "item_list_name" to listName,
    "item_list_id" to listOptions.treeFilterString,
)

/**
 * The analytics "items" entry of one of the user's items given in an exchange: as
 * [buildItemListEventBundle], priced at its USD exchange price.
 */
fun buildExchangeItemEventBundle(
    itemIndex: Long,
    item: Item,
    exchangePriceInUsd: Map<CurrencyType, Long>?,
    titleKey: String?,
    priceOptions: ListOptions,
): Bundle = item.buildItemListEventBundle(itemIndex, titleKey, priceOptions).apply {
    putDouble("price", CurrencyType.USD.formatValueToDouble(exchangePriceInUsd?.get(CurrencyType.USD) ?: 0L))
}

/** The text in parentheses: "(text)". */
fun String.wrapInParentheses(): String = "($this)"
