/*
 * Screen event carrying a SellType item together with its selected flag.
 */
package app.sell.action

import sell.tabs.SellType

internal class ItemSelected(
    val item: SellType,
    val selected: Boolean
): ScreenEvent()
