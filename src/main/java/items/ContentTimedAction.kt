/*
 * View event that carries a content category with its enabled, pinned and expanded flags and a
 * duration.
 */
package items

import app.market.model.ItemCategory

class ContentTimedAction(
    val contentType: ItemCategory,
    val duration: Long,
    val enabled: Boolean,
    val pinned: Boolean,
    val expanded: Boolean,
) : ItemsAction()
