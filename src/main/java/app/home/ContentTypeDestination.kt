/*
 * Screen destination, not a home-screen event, pairing an ItemCategory with an integer count.
 */
package app.home

import app.market.model.ItemCategory

class ContentTypeDestination(
    val contentType: ItemCategory,
    val count: Int
) : ScreenDestination()
