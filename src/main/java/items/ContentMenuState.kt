package items

import model.ItemCategory
import menu.FloatingMenuItem

/**
 * Carries an item category together with its floating menu item.
 */
class ContentMenuState(val contentType: ItemCategory, val floatingMenuItem: FloatingMenuItem) : ItemsAction()
