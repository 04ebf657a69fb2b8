/*
 * Navigation event carrying an item category, a timestamp and flags for showing the badge, price
 * and timer.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import app.market.model.ItemCategory

class ContentTimerNavigation(
    val contentType: ItemCategory,
    val timestamp: Long,
    val showBadge: Boolean,
    val showPrice: Boolean,
    val showTimer: Boolean,
) : NavigationEvent
