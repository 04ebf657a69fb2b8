/*
 * View event that carries a content category and whether it is enabled.
 */
package items

import app.market.model.ItemCategory

class ContentTypeAction(
    val contentType: ItemCategory,
    val enabled: Boolean,
) : ItemsAction()
