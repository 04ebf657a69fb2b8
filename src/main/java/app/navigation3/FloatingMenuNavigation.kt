/*
 * Navigation event pairing an item category with the chosen floating menu item.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import app.menu.FloatingMenuItem
import app.market.model.ItemCategory

class FloatingMenuNavigation(
    val contentType: ItemCategory,
    val floatingMenuItem: FloatingMenuItem,
) : NavigationEvent
