/*
 * Navigation event to show a content category, with or without animation.
 */
package app.navigation.events

import app.market.model.ItemCategory

class ShowContentTypeEvent(val contentType: ItemCategory, val animate: Boolean) : NavigationEvent
