/*
 * Event that asks to open one filter's values, carrying the source and current list options on to
 * the nested screen.
 */
package app.filter2

import app.market.model.ItemSalesInfoListOptions
import app.market.model.SaleInfoFilter

class FilterSelectedEvent(
    val originalSource: OrderBookSource,
    val filter: SaleInfoFilter,
    val listOptions: ItemSalesInfoListOptions
) : FilterEvent
