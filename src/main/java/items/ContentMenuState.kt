/*
 * Wraps a content category and floating menu item into an items action.
 */
package items

import app.market.model.ItemCategory
import app.menu.FloatingMenuItem

class ContentMenuState(val contentType: ItemCategory, val floatingMenuItem: FloatingMenuItem) : ItemsAction()
