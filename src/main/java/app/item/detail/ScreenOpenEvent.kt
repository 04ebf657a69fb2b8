/*
 * Item event carrying a FilterScreen, an OrderBookSource and ItemSalesInfoListOptions, all
 * non-null.
 */
package app.item.detail

import app.filter2.FilterScreen
import app.filter2.OrderBookSource
import app.market.model.ItemSalesInfoListOptions

class ScreenOpenEvent(val screen: FilterScreen, val source: OrderBookSource, val listOptions: ItemSalesInfoListOptions) : ItemEvent()
