/*
 * Pairs an item with its content category as an items action.
 */
package items

import app.market.model.ItemCategory
import com.garvetor.dmarketmobile.model.Item

class ItemContentState(
    val item: Item,
    val contentType: ItemCategory
) : ItemsAction()
