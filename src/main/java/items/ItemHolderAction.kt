/*
 * View event that carries an item together with a filter holder type.
 */
package items

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

class ItemHolderAction(
    val item: Item,
    val holderType: FilterHolderType,
) : ItemsAction()
