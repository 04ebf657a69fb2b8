/*
 * Navigation event showing content by category and id, plus header, footer and animation flags.
 */
package app.navigation.events

import app.market.model.ItemCategory

class ShowContentWithOptionsEvent(
    val contentType: ItemCategory,
    val contentId: Long,
    val headerShown: Boolean,
    val footerShown: Boolean,
    val animated: Boolean,
) : NavigationEvent
