/*
 * Screen event carrying a SellType item newly added to the batch sell screen.
 */
package app.sell.action

import sell.tabs.SellType

internal class BatchSellItemAdded(
    val newBatchSellScreenItem: SellType
): ScreenEvent()
