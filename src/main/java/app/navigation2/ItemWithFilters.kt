/*
 * Exchange wizard event pairing an item with a filter holder type.
 */
package app.navigation2

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

class ItemWithFilters(val item: Item, val holderType: FilterHolderType) : ExchangeWizardAction()
