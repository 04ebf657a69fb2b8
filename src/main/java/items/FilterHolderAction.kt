/*
 * View event that carries only a filter holder type.
 */
package items

import com.garvetor.dmarketmobile.model.FilterHolderType

class FilterHolderAction(
    val filterHolderType: FilterHolderType,
) : ItemsAction()
