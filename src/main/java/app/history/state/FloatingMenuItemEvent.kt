/*
 * Event pairing a content type with a floating menu item, forwarded to showDialog.
 */
package app.history.state

import app.market.model.ItemCategory
import app.menu.FloatingMenuItem

internal class FloatingMenuItemEvent(
    val contentType: ItemCategory,
    val floatingMenuItem: FloatingMenuItem,
) : MyItemsEvent()
