/*
 * Navigation event opening an item category, optionally forcing a refresh.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import app.market.model.ItemCategory

class ContentTypeNavigation(
    val contentType: ItemCategory,
    val forceRefresh: Boolean,
) : NavigationEvent
