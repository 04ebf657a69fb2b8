/*
 * Event that pairs an item category with a floating menu item, which MarketFragment forwards to
 * showDialog.
 */
package app.market

import app.menu.FloatingMenuItem
import app.market.model.ItemCategory

class FloatingMenuItemEvent(
    val contentType: ItemCategory,
    val floatingMenuItem: FloatingMenuItem
) : MarketEvent()
