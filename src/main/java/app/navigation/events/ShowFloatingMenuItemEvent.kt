/*
 * Navigation event pairing a content category with the floating menu item chosen.
 */
package app.navigation.events

import app.menu.FloatingMenuItem
import app.market.model.ItemCategory

class ShowFloatingMenuItemEvent(
    val contentType: ItemCategory,
    val floatingMenuItem: FloatingMenuItem
) : NavigationEvent
