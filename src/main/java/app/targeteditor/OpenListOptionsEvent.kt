/*
 * Event that asks the screen to open the list options dialog with these values.
 */
package app.targeteditor

import app.filter2.FilterScreen
import app.filter2.OrderBookSource
import app.market.model.ItemSalesInfoListOptions

class OpenListOptionsEvent(
    val screen: FilterScreen,
    val source: OrderBookSource,
    val listOptions: ItemSalesInfoListOptions,
) : TargetEditorEvent()
