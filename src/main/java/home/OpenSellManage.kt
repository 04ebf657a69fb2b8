package home

import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType

/**
 * Opens the sell screen that manages the selected items.
 */
class OpenSellManage(val selectionType: ItemSelectionType) : Home2ViewEvent
